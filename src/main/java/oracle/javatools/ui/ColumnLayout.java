package oracle.javatools.ui;

import java.awt.Component;
import java.awt.Container;

import oracle.javatools.ui.layout.VerticalFlowLayout;

/**
 * Lays out one column as {@link VerticalFlowLayout} does, then shares the height left below the
 * children among those whose maximum height is above their preferred height, so they fill the
 * column.
 */
public class ColumnLayout extends VerticalFlowLayout {

  public void layoutContainer(Container parent) {
    super.layoutContainer(parent);
    Component[] children = parent.getComponents();
    int bottom = parent.getInsets().top;
    int growing = 0;
    for (Component c : children) {
      if (c.isVisible()) {
        // Children lie top to bottom, so the last visible child's bottom edge is where the free
        // space starts.
        bottom = c.getY() + c.getHeight();
        if (canGrow(c))
          growing++;
      }
    }
    int left = parent.getHeight() - parent.getInsets().bottom - bottom;
    // Nothing to share when the children fill or overflow the column. With no growing child, the
    // division below is never reached.
    if (left <= 0)
      return;
    // Each growing child takes its share and pushes the children below it down.
    int shift = 0;
    int i = 0;
    for (Component c : children) {
      if (c.isVisible()) {
        int extra = 0;
        if (canGrow(c)) {
          // Cumulative rounding hands out exactly left pixels: 10 over 3 growing children gives 3,
          // 3 and 4.
          extra = left * (i + 1) / growing - left * i / growing;
          i++;
        }
        c.setBounds(c.getX(), c.getY() + shift, c.getWidth(), c.getHeight() + extra);
        shift += extra;
      }
    }
  }

  private static boolean canGrow(Component c) {
    return c.getMaximumSize().height > c.getHeight();
  }
}
