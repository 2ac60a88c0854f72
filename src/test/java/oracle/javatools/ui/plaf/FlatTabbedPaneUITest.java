/*
 * Shows the demo's createBug5998458 tab in a 500 by 300 frame and checks its tabbed pane. Clicking
 * the tab's button must leave one tab titled "Single Tab" that still lays out and paints. Painting
 * must fill the selected tab's bounds, corners included, with the TabbedPane.selected colour from
 * the look and feel, while an unselected tab's corner keeps the pane's background. Each test
 * disposes its frame.
 */
package oracle.javatools.ui.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class FlatTabbedPaneUITest {

  private static BufferedImage paint(Component c) {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    return image;
  }

  /**
   * Showing the frame lays the pane out, so tab bounds are real before painting.
   */
  private static JFrame show(Component c) {
    JFrame f = new JFrame();
    f.add(c);
    f.setSize(500, 300);
    f.setVisible(true);
    return f;
  }

  @Test
  public void rebuildOnShowingPaneLeavesOneTab() throws Exception {
    final Container p = (Container)DemoTabs.create("createBug5998458");
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        JFrame f = show(p);
        JTabbedPane pane = (JTabbedPane)p.getComponent(0);
        try {
          ((JButton)p.getComponent(1)).doClick();
          f.validate();
          // Painting after the rebuild checks that the UI copes with the changed tab set; any
          // exception fails the test.
          paint(pane);
          assertEquals(1, pane.getTabCount());
          assertEquals("Single Tab", pane.getTitleAt(0));
        } finally {
          f.dispose();
        }
        return null;
      }
    });
  }

  @Test
  public void selectedTabIsFlatAndHighlighted() throws Exception {
    final Container p = (Container)DemoTabs.create("createBug5998458");
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        JFrame f = show(p);
        JTabbedPane pane = (JTabbedPane)p.getComponent(0);
        BufferedImage image = paint(pane);
        // Disposed right after painting, before the assertions, so a failed assertion leaves no
        // frame open.
        f.dispose();
        Rectangle sel = pane.getBoundsAt(0);
        Rectangle other = pane.getBoundsAt(1);
        int highlight = UIManager.getColor("TabbedPane.selected").getRGB();
        // Corners too: a raised edge would be drawn there.
        assertEquals(highlight, image.getRGB(sel.x, sel.y));
        assertEquals(highlight, image.getRGB(sel.x + sel.width - 1, sel.y + sel.height - 1));
        // Samples one pixel inside the unselected tab, away from its edge.
        assertNotEquals(highlight, image.getRGB(other.x + 1, other.y + 1));
        assertEquals(pane.getBackground().getRGB(), image.getRGB(other.x, other.y));
        return null;
      }
    });
  }
}
