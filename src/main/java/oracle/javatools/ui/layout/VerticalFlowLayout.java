/*
 * Preferred size is the widest visible child's preferred width and the sum of their preferred
 * heights, both plus insets. Minimum equals preferred. Layout reads the container's current
 * children on every pass, so adding and removing need no bookkeeping.
 */
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out a container's visible children from top to bottom, each at its preferred height and as
 * wide as the container.
 */
public class VerticalFlowLayout implements LayoutManager {

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    Dimension d = new Dimension(in.left + in.right, in.top + in.bottom);
    int width = 0;
    for (Component c : parent.getComponents()) {
      if (c.isVisible()) {
        Dimension p = c.getPreferredSize();
        width = Math.max(width, p.width);
        d.height += p.height;
      }
    }
    d.width += width;
    return d;
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    // Children are stretched to the inner width, whatever their preferred width.
    int width = parent.getWidth() - in.left - in.right;
    int y = in.top;
    for (Component c : parent.getComponents()) {
      if (c.isVisible()) {
        // Heights are never shrunk to fit. With top inset 5 and children of height 20 and 30, they
        // land at y 5 and 25, ending at 55.
        int h = c.getPreferredSize().height;
        c.setBounds(in.left, y, width, h);
        y += h;
      }
    }
  }
}
