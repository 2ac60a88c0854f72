/*
 * Builds the shadow border demo tab at 400 by 100 pixels, paints it into an image on the event
 * thread and measures brightness around its first child box. The box's left column and top row
 * must equal the background. Points five pixels in from its right and bottom edges must be darker.
 * Some pixel across the middle of its inner label must be far darker, which shows the text was
 * painted.
 */
package oracle.javatools.ui.border;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import oracle.javatools.ui.TransparentBorderComponent;
import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class ShadowBorderTest {

  @Test
  public void tabShadowsTheLabelBoxOnItsRightAndBottomOnly() throws Exception {
    final Container tab = (Container)DemoTabs.create("createShadowBorderPanel");
    BufferedImage img = DemoTabs.onEdt(new Callable<BufferedImage>() {
      public BufferedImage call() {
        tab.setSize(400, 100);
        // The tab and then the box are laid out by hand because neither has ever been shown;
        // without this the box and its label would have no bounds to test.
        tab.doLayout();
        ((Container)tab.getComponent(0)).doLayout();
        BufferedImage img = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        tab.paint(g);
        g.dispose();
        return img;
      }
    });
    Component box = tab.getComponent(0);
    assertTrue(box instanceof TransparentBorderComponent);
    Rectangle b = box.getBounds();
    int background = brightness(tab.getBackground().getRGB());
    // The box's own left column and top row show only the background.
    for (int y = b.y; y < b.y + b.height - 5; y++) {
      assertEquals(background, brightness(img.getRGB(b.x, y)));
    }
    for (int x = b.x; x < b.x + b.width - 5; x++) {
      assertEquals(background, brightness(img.getRGB(x, b.y)));
    }
    assertTrue(brightness(img.getRGB(b.x + b.width - 5, b.y + b.height / 2)) < background);
    assertTrue(brightness(img.getRGB(b.x + b.width / 2, b.y + b.height - 5)) < background);
    // The label's text is painted inside the box.
    Rectangle label = ((Container)box).getComponent(0).getBounds();
    boolean text = false;
    for (int x = 0; x < label.width; x++) {
      // Text counts as found when a pixel has under half the background's brightness: below 360
      // when the background sums to 720.
      text |= brightness(img.getRGB(b.x + label.x + x, b.y + label.y + label.height / 2)) < background / 2;
    }
    assertTrue(text);
  }

  /**
   * Sums the three channels, from 0 for black to 765 for white.
   */
  private static int brightness(int rgb) {
    Color c = new Color(rgb);
    return c.getRed() + c.getGreen() + c.getBlue();
  }
}
