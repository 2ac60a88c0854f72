/*
 * Lays out a panel that uses the vertical flow layout and has a 5-pixel empty border, and checks
 * that a hidden child takes no room.
 */
package oracle.javatools.ui.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class VerticalFlowLayoutTest {

  @Test
  public void visibleChildrenStackAtPreferredHeightsAcrossTheWidth() throws Exception {
    DemoTabs.onEdt(() -> {
      JPanel p = new JPanel(new VerticalFlowLayout());
      p.setBorder(new EmptyBorder(5, 5, 5, 5));
      JPanel a = new JPanel(), hidden = new JPanel(), b = new JPanel();
      a.setPreferredSize(new Dimension(30, 20));
      b.setPreferredSize(new Dimension(50, 10));
      hidden.setVisible(false);
      p.add(a);
      p.add(hidden);
      p.add(b);
      // Width is the widest visible child plus borders (50 + 10 = 60); height is the heights plus
      // borders (20 + 10 + 10 = 40).
      assertEquals(new Dimension(60, 40), p.getPreferredSize());
      p.setSize(100, 200);
      p.doLayout();
      assertEquals(new Rectangle(5, 5, 90, 20), a.getBounds());
      // Each child spans the 90-pixel inner width and starts where the previous one ended: y 5,
      // then 25.
      assertEquals(new Rectangle(5, 25, 90, 10), b.getBounds());
      return null;
    });
  }
}
