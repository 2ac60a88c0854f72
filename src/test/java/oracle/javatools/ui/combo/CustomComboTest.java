/*
 * Shows the Trees demo tab in a packed, visible frame, finds its combo of each custom type and
 * drives it with synthetic mouse and key events sent directly to the popup contents, all on the
 * event thread. The action listener added by show counts events in _actions, so each test checks
 * how many picks its sequence fired. The frame is kept in a field so the After method disposes it
 * even when an assertion fails. The last test only opens popups on combos built without models.
 */
package oracle.javatools.ui.combo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.metal.MetalComboBoxUI;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.After;
import org.junit.Test;

/** The Trees tab's four combos, driven through their popups as a user would. */
public class CustomComboTest {
  /**
   * Set by show and disposed after each test; it stays null if show was never reached.
   */
  private JFrame _frame;
  /**
   * Incremented on the event thread by the listener from show; JUnit creates a new instance for
   * each test method, so each count starts at zero.
   */
  private int _actions;

  @After
  public void dispose() throws Exception {
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        if(_frame != null) _frame.dispose();
        return null;
      }
    });
  }

  /** Shows the Trees tab and returns its combo of that type, counting its action events. */
  private <T extends JCustomComboBox> T show(final Class<T> type) throws Exception {
    final Container tab = (Container)DemoTabs.create("createTrees");
    return DemoTabs.onEdt(new Callable<T>() {
      public T call() {
        // The frame must be visible, because popups showing, isShowing and getLocationOnScreen all
        // need components in a displayed window.
        _frame = new JFrame();
        _frame.setContentPane(tab);
        _frame.pack();
        _frame.setVisible(true);
        // The first combo of the type in depth-first order is the one that gets the counting
        // listener.
        T combo = DemoTabs.findAll(tab, type).get(0);
        combo.addActionListener(e -> _actions++);
        return combo;
      }
    });
  }

  private static void mouse(Component c, int id, Rectangle r) {
    // Aims four pixels in from the rectangle's left edge and halfway down it, so the event lands
    // inside the cell or row rather than on its border.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, r.x + 4, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
  }

  /** Opens the popup, clicks the list's row and returns the pick once the popup has closed. */
  private static String pick(JCustomComboBox combo, JList list, int index) {
    // The popup is opened first so the list is showing and its cell bounds are laid out before the
    // click.
    combo.showPopup();
    assertTrue(list.isShowing());
    mouse(list, MouseEvent.MOUSE_CLICKED, list.getCellBounds(index, index));
    // A click on a row is expected both to pick it and close the popup; the selected item is read
    // only after that.
    assertFalse(combo.isPopupVisible());
    return combo.getSelectedItem().toString();
  }

  private static void key(Component c, int code) {
    // A bare KEY_PRESSED with no typed character, sent to the combo itself rather than to the
    // popup table.
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }

  @Test
  public void checkComboChecksByClickAndKeys() throws Exception {
    final JCheckCombo combo = show(JCheckCombo.class);
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        combo.showPopup();
        Component popup = combo.getPopupComponent();
        assertTrue(popup.isShowing());
        assertEquals(popup.getPreferredSize(), popup.getSize());
        Point at = popup.getLocationOnScreen();
        // The popup's top sits one pixel below the combo's bottom edge: for a combo at screen y
        // 100 with height 24, the popup starts at y 125.
        assertEquals(combo.getLocationOnScreen().y + combo.getHeight() + 1, at.y);
        JTable table = DemoTabs.findAll(popup, JTable.class).get(0);
        assertEquals(12, table.getRowCount());
        // Rows 2 and then 0 are pressed in the check column, yet row 0's item is listed first, so
        // the selected array follows row order, not click order.
        mouse(table, MouseEvent.MOUSE_PRESSED, table.getCellRect(2, 1, true));
        mouse(table, MouseEvent.MOUSE_PRESSED, table.getCellRect(0, 1, true));
        assertEquals("[Michael, Sonny]", Arrays.toString((Object[])combo.getSelectedItem()));
        // Asks the renderer for the closed combo's display with a null value and index -1; it is
        // expected to join the checked items with a comma and space.
        JLabel shown = (JLabel)combo.getRenderer().getListCellRendererComponent(new JList(), null, -1, false, false);
        assertEquals("Michael, Sonny", shown.getText());
        // Pressing a checked row again unchecks it.
        mouse(table, MouseEvent.MOUSE_PRESSED, table.getCellRect(0, 1, true));
        assertEquals("[Sonny]", Arrays.toString((Object[])combo.getSelectedItem()));
        // Down then space moves from the last pressed row to the next one and checks it; up then
        // space later checks the row above. The array still comes out in row order.
        key(combo, KeyEvent.VK_DOWN);
        key(combo, KeyEvent.VK_SPACE);
        assertEquals("[Vito, Sonny]", Arrays.toString((Object[])combo.getSelectedItem()));
        key(combo, KeyEvent.VK_UP);
        key(combo, KeyEvent.VK_SPACE);
        assertEquals("[Michael, Vito, Sonny]", Arrays.toString((Object[])combo.getSelectedItem()));
        return null;
      }
    });
  }

  @Test
  public void treeComboPicksClickedNodeAfterUpdateUI() throws Exception {
    final JTreeCombo combo = show(JTreeCombo.class);
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        // Reinstalls the UI delegate before anything else, so the popup, tree and listeners
        // checked below are the ones made by the reinstalled UI.
        combo.updateUI();
        assertTrue(combo.getUI() instanceof MetalComboBoxUI);
        combo.showPopup();
        assertTrue(combo.getPopupComponent().isShowing());
        JTree tree = DemoTabs.findAll(combo.getPopupComponent(), JTree.class).get(0);
        assertEquals(16, tree.getRowCount());
        // Hovering selects row 3 without picking it; no action fires until the click on row 1.
        mouse(tree, MouseEvent.MOUSE_MOVED, tree.getRowBounds(3));
        assertTrue(tree.isRowSelected(3));
        mouse(tree, MouseEvent.MOUSE_CLICKED, tree.getRowBounds(1));
        assertEquals("colors", combo.getSelectedItem().toString());
        assertFalse(combo.isPopupVisible());
        assertEquals(1, _actions);
        combo.showPopup();
        mouse(tree, MouseEvent.MOUSE_MOVED, tree.getRowBounds(3));
        // Hiding the popup after hovering over row 3 commits that row as the selection and fires
        // the second action event.
        combo.hidePopup();
        assertEquals(tree.getPathForRow(3).getLastPathComponent(), combo.getSelectedItem());
        assertEquals(2, _actions);
        return null;
      }
    });
  }

  @Test
  public void fixListComboPicksFromBothListsAboveAndBelow() throws Exception {
    final JFixListCombo combo = show(JFixListCombo.class);
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        JList scroll = combo.getScrollableList(), fix = combo.getFixList();
        assertEquals("More...", pick(combo, fix, 1));
        assertEquals("Sonny", pick(combo, scroll, 2));
        // Moves the fixed list above the scrollable one; the same indices must pick the same items
        // in either layout.
        combo.setFixListBelow(false);
        assertEquals("More...", pick(combo, fix, 1));
        assertEquals("Sonny", pick(combo, scroll, 2));
        // After a pick from the scrollable list the fixed list has no selection, so only one list
        // shows a selection; the four picks give four action events.
        assertTrue(scroll.isSelectedIndex(2) && fix.isSelectionEmpty());
        assertEquals(4, _actions);
        return null;
      }
    });
  }

  @Test
  public void treeFixListComboPicksOnceFromListAndTree() throws Exception {
    final JTreeFixListCombo combo = show(JTreeFixListCombo.class);
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        JTree tree = combo.getTree();
        assertEquals("Fixed Option", pick(combo, combo.getFixList(), 0));
        assertEquals(1, _actions);
        combo.setFixListBelow(false);
        assertEquals("More...", pick(combo, combo.getFixList(), 1));
        combo.showPopup();
        // With the fixed list above, clicking tree row 6 must select that row and clear the fixed
        // list, giving a third event for the third pick.
        mouse(tree, MouseEvent.MOUSE_CLICKED, tree.getRowBounds(6));
        assertEquals("sports", combo.getSelectedItem().toString());
        assertTrue(tree.isRowSelected(6) && combo.getFixList().isSelectionEmpty());
        assertEquals(3, _actions);
        return null;
      }
    });
  }

  @Test
  public void combosMadeWithoutModelsOpen() throws Exception {
    DemoTabs.onEdt(new Callable<Object>() {
      public Object call() {
        for(JCustomComboBox combo : new JCustomComboBox[] { new JCheckCombo(), new JFixListCombo(), new JTreeCombo(), new JTreeFixListCombo() }) {
          // Fires the popup's will-become-visible notification directly on each combo made with
          // its no-argument constructor; the test passes if none of them throws.
          combo.firePopupMenuWillBecomeVisible();
        }
        return null;
      }
    });
  }
}
