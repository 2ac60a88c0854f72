/*
 * Checks that ColumnLayout gives leftover height only to children whose maximum height lets them
 * grow.
 */
package oracle.javatools.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class ColumnLayoutTest {

  @Test
  public void leftoverHeightIsSharedOnlyAmongChildrenThatCanGrow() throws Exception {
    DemoTabs.onEdt(() -> {
      JPanel p = new JPanel(new ColumnLayout());
      p.setBorder(new EmptyBorder(5, 5, 5, 5));
      JPanel a = new JPanel(), b = new JPanel();
      a.setPreferredSize(new Dimension(10, 20));
      b.setPreferredSize(new Dimension(10, 20));
      JLabel fixed = new JLabel("fixed"); // its maximum height is its preferred height
      int h = fixed.getPreferredSize().height;
      p.add(a);
      p.add(fixed);
      p.add(b);
      // Insets take 10 and preferred heights 40 plus h, which leaves 101. The fixed label keeps h.
      // The two panels share 101 as 50 and 51, the odd pixel going to the later one, so they get
      // 70 and 71.
      p.setSize(100, 10 + 40 + h + 101);
      p.doLayout();
      assertEquals(new Rectangle(5, 5, 90, 70), a.getBounds());
      assertEquals(new Rectangle(5, 75, 90, h), fixed.getBounds());
      assertEquals(new Rectangle(5, 75 + h, 90, 71), b.getBounds());
      return null;
    });
  }
}
