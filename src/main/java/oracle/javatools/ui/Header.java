package oracle.javatools.ui;

import javax.swing.Action;
import javax.swing.JPanel;

public class Header extends JPanel {
  public enum Level { PAGE, SUB, SUBSUB, DIALOG }
  public void setText(String text) {}
  public void setLevel(Level level) {}
  public void setExpanded(boolean expanded) {}
  public void setRollupStatusText(String text) {}
  public void addActionControl(Action action) {}
}
