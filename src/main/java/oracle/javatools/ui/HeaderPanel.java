package oracle.javatools.ui;

import java.awt.Component;

public class HeaderPanel<T extends Component> extends TransparentPanel {
  public enum CollapseMode { COLLAPSE_LEFT, COLLAPSE_RIGHT }
  private final Header _header = new Header();
  public HeaderPanel() {}
  public HeaderPanel(T component) {}
  public Header getHeader() { return _header; }
  public void setHostedComponent(T component) {}
  public void setStaticHelpText(String text) {}
  public void setAnimationEnabled(boolean enabled) {}
  public void setCollapseMode(CollapseMode mode) {}
  public void setComponentBorderPainted(boolean painted) {}
  public void setComponentIndented(boolean indented) {}
}
