package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {
  public void addLayoutComponent(String name, Component comp) {}
  public void removeLayoutComponent(Component comp) {}
  public Dimension preferredLayoutSize(Container parent) { return new Dimension(); }
  public Dimension minimumLayoutSize(Container parent) { return new Dimension(); }
  public void layoutContainer(Container parent) {}
}
