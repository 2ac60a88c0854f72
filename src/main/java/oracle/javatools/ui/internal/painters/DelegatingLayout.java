package oracle.javatools.ui.internal.painters;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

/**
 * Lays a view and the glass pane above it over the whole container and takes the container's
 * sizes and alignment from the view. Other children (such as a resize corner) place themselves.
 */
class DelegatingLayout implements LayoutManager2 {
  private Component view;
  private Component glassPane;

  DelegatingLayout(Component view, Component glassPane) {
    this.view = view;
    this.glassPane = glassPane;
  }

  /**
   * No children are tracked; the view and glass pane are fixed when the layout is made.
   */
  public void addLayoutComponent(String name, Component comp) {
  }

  public void addLayoutComponent(Component comp, Object constraints) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public void invalidateLayout(Container target) {
  }

  /**
   * All of the container's sizes come from the view alone; the glass pane and other children add
   * nothing.
   */
  public Dimension preferredLayoutSize(Container parent) {
    return view.getPreferredSize();
  }

  public Dimension minimumLayoutSize(Container parent) {
    return view.getMinimumSize();
  }

  public Dimension maximumLayoutSize(Container target) {
    return view.getMaximumSize();
  }

  public float getLayoutAlignmentX(Container target) {
    return view.getAlignmentX();
  }

  public float getLayoutAlignmentY(Container target) {
    return view.getAlignmentY();
  }

  public void layoutContainer(Container parent) {
    // Both get the same bounds, so the glass pane exactly covers the view. The container's insets
    // are not applied.
    view.setBounds(0, 0, parent.getWidth(), parent.getHeight());
    glassPane.setBounds(0, 0, parent.getWidth(), parent.getHeight());
  }
}
