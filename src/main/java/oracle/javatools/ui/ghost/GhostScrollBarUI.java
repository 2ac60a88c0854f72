/*
 * Paints a Swing scroll bar with a flat track, a rounded thumb shaded by a gradient that fades
 * into the track color, and borderless arrow buttons drawn as small open chevrons. Colors come
 * from UIConstants keyed by a Look value read from a client property, falling back to the DARK
 * look when none is set. The base class calls installDefaults, and with it
 * configureScrollBarColors, before it creates the buttons, so the thumb colors handed to the arrow
 * buttons are already set. Painting replaces the base paint with a track pass followed by a thumb
 * pass.
 */
package oracle.javatools.ui.ghost;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar UI to ghost it.
 */
@SuppressWarnings("all")
public final class GhostScrollBarUI extends BasicScrollBarUI {

  /**
   * Corner arc width and height, in pixels, used for both the fill and the outline of the thumb.
   */
  private static final int ROUNDEDNESS=4;

  /**
   * Create UI.
   *
   * @param c component to be ghosted
   *
   * @return component UI.
   */
  public static ComponentUI createUI(JComponent c) {
    // Returns a fresh instance for each component because the base UI keeps per-scroll-bar state
    // such as the scrollbar field and the thumb bounds.
    return new GhostScrollBarUI();
  }


  protected void installDefaults() {
    super.installDefaults();
    // The minimum thumb size is always read for the DARK look, unlike the colors, which follow the
    // scroll pane's look.
    minimumThumbSize = UIConstants.getDimension("ghost.scrollbar.thumb.min", UIConstants.Look.DARK);
  }


  protected void configureScrollBarColors() {
    UIConstants.Look look = null;
    // The look is read from the enclosing JScrollPane, so a scroll bar outside a scroll pane, or
    // one whose pane has no such property, gets DARK.
    if (scrollbar.getParent() instanceof JScrollPane) {
      look = (UIConstants.Look)((JScrollPane)scrollbar.getParent()).getClientProperty(UIConstants.GHOST_LOOK);
    }
    look = look == null ? UIConstants.Look.DARK : look;
    // thumbHighlightColor is read from the track highlight key; it outlines the thumb and becomes
    // the arrow buttons' shadow color.
    thumbHighlightColor = UIConstants.getColor("ghost.scrollbar.track.highlight", look);
    thumbLightShadowColor = UIConstants.getColor("ghost.scrollbar.thumb.shadow", look);
    thumbColor  = UIConstants.getColor("ghost.scrollbar.thumb", look);
    trackColor  = UIConstants.getColor("ghost.scrollbar.track", look);
  }


  protected JButton createDecreaseButton(int orientation) {
    // Here the look comes from the scroll bar's own client property rather than the scroll pane's,
    // so the buttons and the thumb can resolve to different looks.
    UIConstants.Look look = (UIConstants.Look)scrollbar.getClientProperty(UIConstants.GHOST_LOOK);
    look = look == null ? UIConstants.Look.DARK : look;

    // The base arrow button takes background, shadow, dark shadow and highlight in that order;
    // passing thumbColor as highlight makes it the chevron color in paintTriangle.
    CustomArrowButton button = new CustomArrowButton(orientation,
                                                     thumbColor,
                                                     thumbHighlightColor,
                                                     UIConstants.getColor("ghost.scrollbar.button", look),
                                                     thumbColor);
    button.setOpaque(false);
    button.setBorderPainted(false);
    // Not opaque and with no border painted, so only the chevron shows over whatever lies behind
    // the button.
    button.setBackground(UIConstants.getColor("ghost.transparent", look));
    return button;
  }


  protected JButton createIncreaseButton(int orientation) {
    UIConstants.Look look = (UIConstants.Look)scrollbar.getClientProperty(UIConstants.GHOST_LOOK);
    look = look == null ? UIConstants.Look.DARK : look;
    CustomArrowButton button = new CustomArrowButton(orientation,
                                                     thumbColor,
                                                     thumbHighlightColor,
                                                     UIConstants.getColor("ghost.scrollbar.button", look),
                                                     thumbColor);
    button.setOpaque(false);
    button.setBorderPainted(false);
    button.setBackground(UIConstants.getColor("ghost.transparent", look));
    return button;
  }


  /**
   * Arrow button that replaces the base filled triangle with a 2-pixel open chevron in the
   * highlight color.
   */
  private class CustomArrowButton extends BasicArrowButton {
    private Color highlight;
    private Stroke stroke;
    
    private void initStroke() {
      stroke = new BasicStroke(2.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND);
    }

    public CustomArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight) {
      super(direction, background, shadow, darkShadow, highlight);
      initStroke();
      this.highlight = highlight;
    }

    public Border getBorder() {
      // An empty border on every call keeps look-and-feel borders from adding insets around the
      // small button.
      return BorderFactory.createEmptyBorder();
    }


    /**
     * The x, y and size arguments are ignored: the chevron always has a 6-pixel base and is
     * shifted 2 pixels for the stroke. For NORTH, with b 6, m 3 and d 3, the path runs (0,3) to
     * (3,0) to (6,3), which lands at (2,5), (5,2) and (8,5) after the shift.
     */
    public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
      Graphics2D g2 = (Graphics2D)g;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // The stroke and antialias hint are set on the caller's Graphics; the translate is undone at
      // the end but these settings stay in place.
      g2.setStroke(stroke);
      g.setColor(highlight);
      g2.translate(2, 2);

      int b = 6;
      int m = b/2;
      int d = 3;
      GeneralPath path = new GeneralPath();

      // A direction other than the four compass values leaves the path empty, so nothing is drawn.
      switch (direction) {
      case NORTH:
        path.moveTo(0, d);
        path.lineTo(m, 0);
        path.lineTo(b, d);
        break;
      case EAST:
        path.moveTo(0, 0);
        path.lineTo(d, m);
        path.lineTo(0, b);
        break;
      case SOUTH:
        path.moveTo(0, 0);
        path.lineTo(m, d);
        path.lineTo(b, 0);
        break;
      case WEST:
        path.moveTo(d, 0);
        path.lineTo(0, m);
        path.lineTo(d, b);
        break;
      }    
      g2.draw(path);
      g2.translate(-2, -2);
    }

    /**
     * Sized to fit the fixed chevron plus its 2-pixel offset: 9 wide and 7 high when pointing up
     * or down, swapped otherwise.
     */
    public Dimension getPreferredSize() {
      switch (direction) {
      case NORTH:
      case SOUTH:
        return new Dimension(9, 7);
      default:
        return new Dimension(7, 9);
      }
    }
  }


  public Dimension getPreferredSize(JComponent c) {
    // Twelve pixels thick and 48 long, whichever way the bar runs.
    return scrollbar.getOrientation() == JScrollBar.VERTICAL ?
      new Dimension(12, 48) : new Dimension(48, 12);
  }


  public void paint(Graphics g, JComponent c) {
    paintTrack(g, c, getTrackBounds());
    Rectangle thumbBounds = getThumbBounds();
    // The thumb is skipped when it lies outside the area being repainted.
    if (thumbBounds.intersects(g.getClipBounds())) {
      paintThumb(g, c, thumbBounds);
    }
  }


  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    // The color is set before the copy is made so that the copy inherits it; the copy keeps the
    // antialias and stroke settings off the caller's Graphics.
    g.setColor(trackColor);
    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setStroke(new BasicStroke(1));
    // Orientation is judged from the component's own size rather than trackBounds, and the whole
    // component is filled from (1,1), trimmed by 3 pixels across its thickness.
    if (c.getWidth() > c.getHeight()) {
      g2.fillRect(1, 1, c.getWidth(), c.getHeight() - 3);
    } else {
      g2.fillRect(1, 1, c.getWidth() -3, c.getHeight());
    }
    g2.dispose();
  }


  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    // handle case where the thumb is empty
    // if the scroll pane considers that there is nothing to scroll either horizontally or
    // vertically then the thumb will have zero size.  In this case we don't
    // want to paint anything at all
    if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
      return;
    }

    Graphics2D g2 = (Graphics2D)g.create();

    // The thumb is inset 2 pixels at the top and left; subtracting 5 leaves room on the far side
    // for the outline, which drawRoundRect draws one pixel beyond w and h.
    int w = thumbBounds.width-5;
    int h = thumbBounds.height-5;

    g2.translate(thumbBounds.x, thumbBounds.y);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g2.setStroke(new BasicStroke(1));

    g2.setColor(thumbColor);
    
    // The gradient runs across the thumb's thickness: for a horizontal thumb 12 high, h is 7 and
    // the color blends from thumbColor at y 4 to trackColor at y 6, staying solid on either side.
    if (thumbBounds.width > thumbBounds.height) {
      g2.setPaint(new GradientPaint(1, 2 + h/3, thumbColor, 1, 2 + (h/3)*2, trackColor));
    } else {
      g2.setPaint(new GradientPaint(2 + w/3, 1, thumbColor, 2 + (w/3)*2, 1, trackColor));
    }

    g2.fillRoundRect(2, 2, w, h, ROUNDEDNESS, ROUNDEDNESS);
    
    // The outline is drawn after the fill so it sits on top of the gradient.
    g2.setColor(thumbHighlightColor);
    g2.drawRoundRect(2, 2, w, h, ROUNDEDNESS, ROUNDEDNESS);

    g2.translate(-thumbBounds.x, -thumbBounds.y);

    g2.dispose();
  }
}
