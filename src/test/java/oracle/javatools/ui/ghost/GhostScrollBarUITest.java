package oracle.javatools.ui.ghost;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.ScrollBarUI;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class GhostScrollBarUITest {

  /**
   * Paints the vertical ghost bar of a scroll pane in the look and returns how much brighter its
   * thumb is than its track.
   */
  private static int thumbOverTrack(final UIConstants.Look look) throws Exception {
    return DemoTabs.onEdt(new Callable<Integer>() {
      public Integer call() {
        JPanel content = new JPanel();
        // Content 800 high in a pane 200 high gives a short thumb at the top and track below it.
        content.setPreferredSize(new Dimension(100, 800));
        JScrollPane sp = new JScrollPane(content);
        // Null removes the property, which stands for the default look.
        sp.putClientProperty(UIConstants.GHOST_LOOK, look);
        JScrollBar bar = sp.getVerticalScrollBar();
        // Installed by hand so the bar uses the ghost UI whatever look and feel is current.
        bar.setUI((ScrollBarUI)GhostScrollBarUI.createUI(bar));
        sp.setSize(200, 200);
        sp.doLayout();
        bar.doLayout();
        BufferedImage img = new BufferedImage(bar.getWidth(), bar.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        bar.paint(g);
        g.dispose();
        // The thumb is at the top, below the 7-pixel arrow button; its left side is its own colour.
        return brightness(img.getRGB(3, 14)) - brightness(img.getRGB(3, img.getHeight() - 14));
      }
    });
  }

  private static int brightness(int rgb) {
    Color c = new Color(rgb);
    return c.getRed() + c.getGreen() + c.getBlue();
  }

  @Test
  public void thumbIsDarkOnLightTrackInLightLookAndLightOnDarkWithoutTheProperty() throws Exception {
    // Brightness sums three channels, so 60 is about 20 per channel.
    assertTrue(thumbOverTrack(UIConstants.Look.LIGHT) < -60);
    assertTrue(thumbOverTrack(null) > 60);
  }
}
