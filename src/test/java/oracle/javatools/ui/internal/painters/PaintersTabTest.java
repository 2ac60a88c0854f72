/*
 * Builds the painters demo tab at 400 by 400 and checks its painter layers by painting them into
 * images and measuring pixels. It checks whether the empty-list message is drawn, how far a faded
 * button strays from the background, and how much edge contrast a blurred layer keeps as the
 * slider moves. Tests reach controls in the buttons panel, the tab's second child, by fixed child
 * index, so they depend on the tab's component order. The last test sets a view on a layer built
 * without one.
 */
package oracle.javatools.ui.internal.painters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSlider;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class PaintersTabTest {

  /**
   * Set by build, which every test but the last calls first.
   */
  private Container tab;
  private Container buttons;

  private void build() throws Exception {
    tab = (Container)DemoTabs.create("createPainters");
    buttons = (Container)tab.getComponent(1);
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        tab.setSize(400, 400);
        layOut(tab);
        return null;
      }
    });
  }

  /** Lays out the whole tree; validate() does nothing in a container never shown. */
  static void layOut(Component c) {
    if (c instanceof Container) {
      ((Container)c).doLayout();
      for (Component child : ((Container)c).getComponents())
        layOut(child);
    }
  }

  private static BufferedImage image(Component c) {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    // The image starts black, so it is first filled with the parent's background; translucent or
    // unpainted areas then show the colour they would have on screen.
    g.setColor(c.getParent().getBackground());
    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    c.paint(g);
    g.dispose();
    return img;
  }

  /** Sum of red, green and blue of a pixel. */
  private static int rgb(BufferedImage img, int x, int y) {
    int p = img.getRGB(x, y);
    // Unpacks the red, green and blue bytes of the pixel and adds them; white gives 765.
    return (p >> 16 & 255) + (p >> 8 & 255) + (p & 255);
  }

  /** Pixels in the middle rows of the component that differ from its top-left pixel. */
  private static int inkInMiddle(Component c) {
    BufferedImage img = image(c);
    int n = 0;
    // Scans the 20 rows centred on the middle, rows 190 to 209 for a 400-pixel-tall layer, and
    // counts every pixel unlike the top-left one, which is taken as the empty background.
    for (int y = c.getHeight() / 2 - 10; y < c.getHeight() / 2 + 10; y++)
      for (int x = 0; x < c.getWidth(); x++)
        if (img.getRGB(x, y) != img.getRGB(0, 0))
          n++;
    return n;
  }

  @Test
  public void emptyListMessageShowsOnlyWhileTheListIsEmpty() throws Exception {
    build();
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        PainterComponent layer = (PainterComponent)((JScrollPane)tab.getComponent(0)).getViewport().getView();
        JList list = (JList)layer.getView();
        // The list starts empty, so its message shows. The second button adds one item, and the
        // message must vanish. Selecting that item and pressing the fourth button is expected to
        // empty the list and bring the message back.
        assertTrue(inkInMiddle(layer) > 0);
        ((AbstractButton)buttons.getComponent(1)).doClick();
        assertEquals(1, list.getModel().getSize());
        assertEquals(0, inkInMiddle(layer));
        list.setSelectedIndex(0);
        ((AbstractButton)buttons.getComponent(3)).doClick();
        assertTrue(inkInMiddle(layer) > 0);
        return null;
      }
    });
  }

  @Test
  public void fadedButtonIsNearerTheBackground() throws Exception {
    build();
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        PainterComponent layer = (PainterComponent)buttons.getComponent(5);
        BufferedImage faded = image(layer);
        // Painting the same layer with its painter removed gives the plain button to compare the
        // faded one against.
        layer.setPainter(null);
        BufferedImage plain = image(layer);
        Color bg = layer.getView().getBackground();
        int back = bg.getRed() + bg.getGreen() + bg.getBlue();
        int fadedFar = 0, plainFar = 0;
        for (int y = 0; y < layer.getHeight(); y++)
          for (int x = 0; x < layer.getWidth(); x++) {
            // Tracks the largest distance of any pixel's channel sum from the background sum. If a
            // plain pixel is 720 away, the faded image may be at most 288 away.
            fadedFar = Math.max(fadedFar, Math.abs(rgb(faded, x, y) - back));
            plainFar = Math.max(plainFar, Math.abs(rgb(plain, x, y) - back));
          }
        // At 0.3 opacity no pixel strays more than about a third as far from the background.
        assertTrue(fadedFar > 0 && fadedFar <= plainFar * 0.4);
        return null;
      }
    });
  }

  /** Total change between neighbouring pixels along each row: sharp edges make it large. */
  private static long edges(Component c) {
    // Adds the absolute brightness step between each pixel and its left neighbour: a row of 0,
    // 765, 765 contributes 765.
    BufferedImage img = image(c);
    long sum = 0;
    for (int y = 0; y < c.getHeight(); y++)
      for (int x = 1; x < c.getWidth(); x++)
        sum += Math.abs(rgb(img, x, y) - rgb(img, x - 1, y));
    return sum;
  }

  @Test
  public void sliderSetsHowFarTheBlurSpreads() throws Exception {
    build();
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        JSlider slider = (JSlider)buttons.getComponent(7);
        PainterComponent layer = (PainterComponent)buttons.getComponent(9);
        // At slider value 1 the blurred layer must match the layer painted with no painter,
        // measured by equal edge totals.
        slider.setValue(1);
        long sharp = edges(layer);
        Painter blur = layer.getPainter();
        layer.setPainter(null);
        assertEquals(edges(layer), sharp);
        layer.setPainter(blur);
        slider.setValue(5);
        long soft = edges(layer);
        slider.setValue(40);
        long blurred = edges(layer);
        // Each step up in blur must more than halve the edge total, yet a value of 40 must still
        // leave some contrast.
        assertTrue(sharp > soft * 2 && soft > blurred * 2 && blurred > 0);
        return null;
      }
    });
  }

  @Test
  public void viewCanBeSetAfterTheEmptyConstructor() throws Exception {
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        PainterComponent<JLabel> layer = new PainterComponent<JLabel>();
        JLabel label = new JLabel("view");
        layer.setView(label);
        // The layer's preferred size must follow a view that is set after the empty constructor.
        assertEquals(label.getPreferredSize(), layer.getPreferredSize());
        return null;
      }
    });
  }
}
