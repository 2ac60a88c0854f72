package oracle.javatools.ui.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * A tabbed pane UI that draws its tabs flat: no raised edges and no focus ring, the selected tab
 * filled in the look and feel's "TabbedPane.selected" colour and the others left plain, inside a
 * single-line content border.
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI {

  private Color _highlight;

  protected void installDefaults() {
    super.installDefaults();
    // Read once at install, so a later change to this UIManager colour takes effect only when the
    // UI is installed again.
    _highlight = UIManager.getColor("TabbedPane.selected");
    // Opaque, so the plain tabs show the pane's own background rather than what lies behind it.
    LookAndFeel.installProperty(tabPane, "opaque", Boolean.TRUE);
    // The selected tab is not raised, and the content border is one line wide.
    selectedTabPadInsets = new Insets(0, 0, 0, 0);
    contentBorderInsets = new Insets(1, 1, 1, 1);
  }

  protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y,
                                    int w, int h, boolean isSelected) {
    // Unselected tabs paint no background, so the opaque pane's own background shows through them.
    if (isSelected) {
      g.setColor(_highlight);
      g.fillRect(x, y, w, h);
    }
  }

  /**
   * Left empty, so tabs have no border.
   */
  protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w,
                                int h, boolean isSelected) {
  }

  /**
   * Left empty, so no focus ring is drawn.
   */
  protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex,
                                     Rectangle iconRect, Rectangle textRect, boolean isSelected) {
  }

  /**
   * No shift, so the selected tab's label stays level with the others; the Y shift below does the
   * same.
   */
  protected int getTabLabelShiftX(int tabPlacement, int tabIndex, boolean isSelected) {
    return 0;
  }

  protected int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected) {
    return 0;
  }

  protected void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x,
                                           int y, int w, int h) {
    // Each content edge is a single darkShadow line on the outermost pixel, matching the one-pixel
    // contentBorderInsets. The line runs the whole edge, with no gap under the selected tab.
    g.setColor(darkShadow);
    g.drawLine(x, y, x + w - 1, y);
  }

  protected void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x,
                                            int y, int w, int h) {
    g.setColor(darkShadow);
    g.drawLine(x, y, x, y + h - 1);
  }

  protected void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex,
                                              int x, int y, int w, int h) {
    g.setColor(darkShadow);
    // y + h - 1 is the last row inside the bounds; the right edge uses x + w - 1 in the same way.
    g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
  }

  protected void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex,
                                             int x, int y, int w, int h) {
    g.setColor(darkShadow);
    g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
  }
}
