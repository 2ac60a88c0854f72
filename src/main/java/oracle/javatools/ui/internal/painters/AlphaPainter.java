package oracle.javatools.ui.internal.painters;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Paints the view translucent, at the given opacity (0 invisible, 1 as normal).
 */
public class AlphaPainter<V extends JComponent> implements Painter<V> {
  private float alpha;

  public AlphaPainter(float alpha) {
    this.alpha = alpha;
  }

  public void paint(Graphics2D g, PainterComponent<V> c) {
    // An alpha outside 0 to 1 makes AlphaComposite.getInstance throw IllegalArgumentException. The
    // composite stays set on g afterwards.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    c.paint(g);
  }
}
