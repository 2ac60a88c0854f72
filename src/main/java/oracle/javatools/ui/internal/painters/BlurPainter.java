package oracle.javatools.ui.internal.painters;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

import java.util.Arrays;

import javax.swing.JComponent;

/**
 * Paints the view blurred: each pixel becomes the average of the square of blur by blur pixels
 * around it, so a blur of 1 leaves the view sharp.
 */
public class BlurPainter<V extends JComponent> implements Painter<V> {
  private int blur;

  public BlurPainter(int blur) {
    this.blur = blur;
  }

  /**
   * Does not repaint; the caller repaints the view.
   */
  public void setBlur(int blur) {
    this.blur = blur;
  }

  public void paint(Graphics2D g, PainterComponent<V> c) {
    // The view is painted into an image with a transparent margin as wide as the blur, so the
    // kernel fits everywhere and the edges spread outwards instead of being left sharp.
    BufferedImage image = new BufferedImage(c.getWidth() + 2 * blur, c.getHeight() + 2 * blur,
                                            BufferedImage.TYPE_INT_ARGB_PRE);
    Graphics2D ig = image.createGraphics();
    // Moves the view's origin to (blur, blur) inside the margin.
    ig.translate(blur, blur);
    c.paint(ig);
    ig.dispose();
    // A square box kernel done as a row pass then a column pass.
    float[] weights = new float[blur];
    // Each weight is 1/blur, so a pass keeps overall brightness; a blur of 5 gives weights of 0.2.
    // The blur is taken to be at least 1.
    Arrays.fill(weights, 1f / blur);
    // ConvolveOp zero-fills pixels too near the image edge for the kernel. The margin keeps those
    // pixels in the transparent border.
    image = new ConvolveOp(new Kernel(blur, 1, weights)).filter(image, null);
    image = new ConvolveOp(new Kernel(1, blur, weights)).filter(image, null);
    // Drawn back at minus blur so the view lines up with its bounds and the blurred edge spills
    // past them.
    g.drawImage(image, -blur, -blur, null);
  }
}
