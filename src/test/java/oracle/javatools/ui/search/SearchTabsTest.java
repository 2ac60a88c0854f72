/*
 * Exercises the search UI end to end on the Swing event thread: a demo tab whose Search button
 * opens a find bar in the frame's palette layer, and a harness whose search field highlights as
 * you type. Each test looks up its components by type and button text through first. It then
 * drives them with text, clicks, Enter and Escape, and checks highlight counts and selection
 * offsets. The frame is disposed in finally, so a failed assertion does not leave it showing.
 */
package oracle.javatools.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.javatools.ui.internal.DemoTabs;
import oracle.javatools.ui.internal.SearchFieldHarness;

import org.junit.Test;

public class SearchTabsTest
{
  @Test
  public void textSearchTabFindsThroughTheBar() throws Exception
  {
    final Component tab = DemoTabs.create("createTextSearch");
    DemoTabs.onEdt(() -> {
      JFrame frame = new JFrame();
      try
      {
        frame.add(tab);
        frame.pack();
        frame.setVisible(true);
        JTextArea area = first(tab, JTextArea.class, null);
        area.setText("the cat\nThe dog\nand the end");
        first(tab, AbstractButton.class, "Search").doClick();
        JLayeredPane pane = frame.getLayeredPane();
        // The bar opened by Search is the first component in the layered pane's palette layer, so
        // it floats over the tab instead of sitting in the tab's layout.
        Container bar = (Container)pane.getComponentsInLayer(JLayeredPane.PALETTE_LAYER)[0];
        JTextField field = first(bar, JTextField.class, null);
        field.setText("the");
        Rectangle visible = SwingUtilities.convertRectangle(area, area.getVisibleRect(), pane);
        // In layered-pane coordinates, the bar's right edge lines up with the right edge of the
        // area's visible part.
        assertEquals(visible.x + visible.width, bar.getX() + bar.getWidth());
        // With case ignored, "the" matches at 0, at 8 ("The") and at 20 in "and the end"; with
        // Match case on, only 0 and 20 remain.
        assertEquals(3, area.getHighlighter().getHighlights().length);
        first(bar, AbstractButton.class, "Match case").doClick();
        assertEquals(2, area.getHighlighter().getHighlights().length);
        first(bar, AbstractButton.class, "Match case").doClick();
        String walk = "";
        // Starting with no selection, Next steps through 0, 8 and 20 and then wraps to 0; Previous
        // wraps back to 20 and goes on to 8.
        for (String button : new String[] { "Next", "Next", "Next", "Next", "Previous", "Previous" })
        {
          first(bar, AbstractButton.class, button).doClick();
          walk += area.getSelectionStart() + "-" + area.getSelectionEnd() + " ";
        }
        assertEquals("0-3 8-11 20-23 0-3 20-23 8-11 ", walk);
        // Collapsing the walk's selection keeps out of the zero count below any selection
        // highlight that the caret paints through the same highlighter.
        area.setCaretPosition(0);
        // Escape, sent to the field as a key press, takes the bar out of the layered pane and
        // clears its highlights.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        assertNull(bar.getParent());
        assertEquals(0, area.getHighlighter().getHighlights().length);
      }
      finally
      {
        frame.dispose();
      }
      return null;
    });
  }

  @Test
  public void searchTabHighlightsAsYouTypeAndEnterSelects() throws Exception
  {
    DemoTabs.onEdt(() -> {
      SearchFieldHarness harness = new SearchFieldHarness();
      JTextArea area = first(harness, JTextArea.class, null);
      JTextField field = first(harness, JTextField.class, null);
      field.setText("the");
      // Six is the count of "the" in the harness's text, and those matches are highlighted before
      // any Enter.
      assertEquals(6, area.getHighlighter().getHighlights().length);
      // Each Enter, posted as an action event on the field, selects the next match: first the one
      // at 0, then the one at 31.
      field.postActionEvent();
      assertEquals(0, area.getSelectionStart());
      field.postActionEvent();
      assertEquals(31, area.getSelectionStart());
      area.setCaretPosition(0);
      // Emptying the field and pressing Enter leaves no highlights.
      field.setText("");
      field.postActionEvent();
      assertEquals(0, area.getHighlighter().getHighlights().length);
      return null;
    });
  }

  /** The first component of the type (and button text, unless null) under the container. */
  private static <T> T first(Component c, Class<T> type, String text)
  {
    for (T found : DemoTabs.findAll(c, type))
    {
      // When text is given, found is cast to AbstractButton, so type must then be a button type;
      // null text takes the first component of the type in findAll's order.
      if ((text == null) || text.equals(((AbstractButton)found).getText()))
      {
        return found;
      }
    }
    return null;
  }
}
