package oracle.javatools.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import oracle.javatools.ui.ColorUtils2;

/**
 * A border that draws a soft drop shadow along the right and bottom edges: a few pixels of
 * translucent black fading out, with insets to match.
 */
public class ShadowBorder extends AbstractBorder {

  /** The shadow's width in pixels. */
  private static final int SIZE = 5;

  /** The alpha of the shadow's innermost pixels; each band outward is fainter. */
  private static final int ALPHA = 80;

  public Insets getBorderInsets(Component c, Insets insets) {
    // Only the right and bottom take room, so the shadow never covers the component.
    insets.set(0, 0, SIZE, SIZE);
    return insets;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    int right = x + width - SIZE;
    // right and bottom mark where the shadow starts, SIZE pixels inside the outer edges.
    int bottom = y + height - SIZE;
    for (int i = 0; i < SIZE; i++) {
      // Alpha 80, 64, 48, 32 and 16 from the inner band outward.
      g.setColor(ColorUtils2.alphaColor(Color.BLACK, ALPHA * (SIZE - i) / SIZE));
      // Band i is an L i pixels out from the box, with its ends moved i pixels along too, so the
      // shadow's ends fade off diagonally. The vertical line owns the corner pixel.
      g.drawLine(right + i, y + SIZE + i, right + i, bottom + i);
      g.drawLine(x + SIZE + i, bottom + i, right + i - 1, bottom + i);
    }
  }
}
