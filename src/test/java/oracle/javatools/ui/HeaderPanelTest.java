/*
 * Drives the demo's header panels. Clicking a header's toggle collapses or expands its hosted
 * component. A collapsed panel shows its rollup text and stops growing. Action controls are
 * appended to the header as buttons. In a visible frame, collapsing is finished on a timer rather
 * than at once. In the vertical demo, a collapsed panel's freed height goes to its neighbours.
 */
package oracle.javatools.ui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class HeaderPanelTest {

  private static HeaderPanel<?> find(Component c, String title) {
    // Depth-first search of the component tree for the panel whose header title has this text.
    if (c instanceof HeaderPanel && ((HeaderPanel<?>)c).getHeader()._title.getText().equals(title))
      return (HeaderPanel<?>)c;
    if (c instanceof Container)
      for (Component k : ((Container)c).getComponents())
        if (find(k, title) != null)
          return find(k, title);
    return null;
  }

  // Children of a HeaderPanel: header, help text, hosted component.
  private static Component hosted(HeaderPanel<?> hp) {
    return hp.getComponent(2);
  }

  private static JFrame frame(Component tab, boolean visible) {
    JFrame f = new JFrame();
    f.add(tab);
    f.pack();
    f.setSize(600, 500);
    // Only a visible frame lets the timer-driven collapse run; validate lays it out either way.
    f.setVisible(visible);
    f.validate();
    return f;
  }

  @Test
  public void headersTab() throws Exception {
    final Component tab = DemoTabs.create("createHeaders");
    DemoTabs.onEdt(() -> {
      HeaderPanel<?> sub1 = find(tab, "Warlocks and Witches in a Dance");
      Header h = sub1.getHeader();
      h._toggle.doClick();
      // Collapsing hides the help text and the hosted component and shows the rollup in their
      // place.
      assertFalse(hosted(sub1).isVisible());
      assertFalse(sub1.getComponent(1).isVisible());
      assertTrue(h._rollup.isVisible());
      assertEquals("Nae cotillion, brent new frae France", h._rollup.getText());
      // Maximum height equal to preferred height keeps a layout from stretching a collapsed panel.
      assertEquals(sub1.getPreferredSize().height, sub1.getMaximumSize().height);
      // Clicking the title toggles too, expanding the panel again.
      h._title.dispatchEvent(new MouseEvent(h._title, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
      assertTrue(hosted(sub1).isVisible());
      assertFalse(h._rollup.isVisible());

      HeaderPanel<?> dialog = find(tab, "A Dialog Style Header");
      // This panel starts collapsed.
      assertFalse(hosted(dialog).isVisible());
      dialog.getHeader()._toggle.doClick();
      assertTrue(hosted(dialog).isVisible());

      final boolean[] ran = { false };
      h.addActionControl(new AbstractAction("Run") {
        public void actionPerformed(ActionEvent e) {
          ran[0] = true;
        }
      });
      ((JButton)h.getComponent(h.getComponentCount() - 1)).doClick();
      assertTrue(ran[0]);
      return null;
    });
  }

  @Test
  public void animationRunsOnTheTimerUnlessSwitchedOff() throws Exception {
    final Component tab = DemoTabs.create("createHeaders");
    final JFrame f = DemoTabs.onEdt(() -> frame(tab, true));
    final HeaderPanel<?> sub1 = find(tab, "Warlocks and Witches in a Dance");
    DemoTabs.onEdt(() -> {
      sub1.getHeader()._toggle.doClick();
      // In a showing frame the hosted component stays visible right after the click while the
      // collapse runs on the timer.
      assertTrue(hosted(sub1).isVisible());
      HeaderPanel<?> dialog = find(tab, "A Dialog Style Header");
      int collapsed = dialog.getHeight();
      dialog.getHeader()._toggle.doClick();
      assertTrue(dialog.getPreferredSize().height > collapsed);
      return null;
    });
    // Polls every 20 ms, for at most about 4 seconds, until the timer has hidden the hosted
    // component.
    for (int i = 0; i < 200 && DemoTabs.onEdt(() -> hosted(sub1).isVisible()); i++)
      Thread.sleep(20);
    DemoTabs.onEdt(() -> {
      f.validate();
      assertFalse(hosted(sub1).isVisible());
      // Once collapsed, the panel is laid out at its reduced preferred height.
      assertEquals(sub1.getPreferredSize().height, sub1.getHeight());
      f.dispose();
      return null;
    });
  }

  @Test
  public void verticalHeadersTab() throws Exception {
    final Component tab = DemoTabs.create("createVertHeaderPanel");
    DemoTabs.onEdt(() -> {
      JFrame f = frame(tab, false);
      HeaderPanel<?>[] hps = { find(tab, "Messages"), find(tab, "Port Types"), find(tab, "Bindings"), find(tab, "Services") };
      Header left = hps[0].getHeader(), right = hps[2].getHeader();
      // The left column's headers put the toggle before the title, while the right column's
      // headers put it after their other controls.
      assertTrue(left._toggle.getX() < left._title.getX());
      assertTrue(right._toggle.getX() > right.getComponent(right.getComponentCount() - 2).getX());
      assertEquals(0, hosted(hps[0]).getX());
      int before = hps[1].getHeight();
      left._toggle.doClick();
      f.validate();
      assertEquals(hps[0].getPreferredSize().height, hps[0].getHeight());
      // Collapsing Messages frees height that Port Types takes up.
      assertTrue(hps[1].getHeight() > before);
      int sum = 0;
      for (HeaderPanel<?> hp : hps)
        sum += hp.getHeight();
      // The four panels together fill all but 20 pixels of their parent's height.
      assertEquals(hps[0].getParent().getHeight() - 20, sum);
      f.dispose();
      return null;
    });
  }
}
