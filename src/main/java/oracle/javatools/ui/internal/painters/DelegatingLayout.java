package oracle.javatools.ui.internal.painters;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

class DelegatingLayout implements LayoutManager {
  DelegatingLayout(Component view, Component glassPane) {}
  public void addLayoutComponent(String name, Component comp) {}
  public void removeLayoutComponent(Component comp) {}
  public Dimension preferredLayoutSize(Container parent) { return new Dimension(); }
  public Dimension minimumLayoutSize(Container parent) { return new Dimension(); }
  public void layoutContainer(Container parent) {}
}
