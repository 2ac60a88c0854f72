/*
 * Tests TextComponentFindPlugin installed on a JTextArea: the offsets findText returns for
 * forward, backward, wrapping, case-matched and whole-word searches. It also checks how the
 * highlights it leaves follow edits and a swapped-in document. Highlights are compared as the
 * sorted list of start offsets that starts builds.
 */
package oracle.javatools.ui.search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.PlainDocument;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class TextComponentFindPluginTest
{
  @Test
  public void findsForwardBackwardWithWrapCaseAndWholeWord() throws Exception
  {
    DemoTabs.onEdt(() -> {
      TextComponentFindPlugin plugin = plugin(new JTextArea("the The there the"));
      // both the highlighted and the plain search
      for (boolean all : new boolean[] { true, false })
      {
        // In "the The there the" the matches start at 0, 4, 8 (inside "there") and 14; searching
        // forward from 1 with case ignored finds "The" at 4.
        assertEquals(4, plugin.findText("the", 1, true, false, true, false, all));
        // Nothing starts after 15, so the search wraps to 0.
        assertEquals(0, plugin.findText("the", 15, true, false, true, false, all));
        assertEquals(8, plugin.findText("the", 14, false, false, true, false, all));
        // Searching backward from 2 does not take the match at 0, so it wraps to the last match,
        // at 14.
        assertEquals(14, plugin.findText("the", 2, false, false, true, false, all));
        // With case matched, "The" at 4 is skipped and the "the" in "there" at 8 is found.
        assertEquals(8, plugin.findText("the", 1, true, true, true, false, all));
        // Whole word skips "there" at 8, giving 14 forward from 5 and 4 backward from 14.
        assertEquals(14, plugin.findText("the", 5, true, false, true, true, all));
        assertEquals(4, plugin.findText("the", 14, false, false, true, true, all));
      }
      return null;
    });
  }

  @Test
  public void highlightsFollowInsertsAndRemovals() throws Exception
  {
    DemoTabs.onEdt(() -> {
      JTextArea area = new JTextArea("aaaaaaaaaa");
      plugin(area).findText("a", 0, true, false, true, true);
      // Removing offsets 6 to 8 drops those three highlights and moves the one at 9 to 6.
      area.getDocument().remove(6, 3);
      assertEquals("[0, 1, 2, 3, 4, 5, 6]", starts(area));
      // The inserted b at 3 gets no highlight, and the highlights from 3 on shift up by one.
      area.getDocument().insertString(3, "b", null);
      assertEquals("[0, 1, 2, 4, 5, 6, 7]", starts(area));
      // Removing the a at 2 and the b at 3 drops the highlight at 2 and moves those at 4 to 7 down
      // by two.
      area.getDocument().remove(2, 2);
      assertEquals("[0, 1, 2, 3, 4, 5]", starts(area));
      return null;
    });
  }

  @Test
  public void followsANewDocument() throws Exception
  {
    DemoTabs.onEdt(() -> {
      JTextArea area = new JTextArea("a b a");
      plugin(area).findText("a", 0, true, false, true, true);
      Document document = new PlainDocument();
      document.insertString(0, "aa", null);
      // After the swap, the highlights are the new document's matches, at 0 and 1.
      area.setDocument(document);
      assertEquals("[0, 1]", starts(area));
      document.insertString(0, "ba", null);
      // "baaa" gives 1, 2 and 3: the inserted a at 1 is highlighted too, so inserted text is
      // searched and not only shifted, which would give [2, 3].
      assertEquals("[1, 2, 3]", starts(area));
      return null;
    });
  }

  private static TextComponentFindPlugin plugin(JTextArea area)
  {
    TextComponentFindPlugin plugin = new TextComponentFindPlugin(new TextComponentSearchSupport(area));
    plugin.install(area);
    return plugin;
  }

  /** The sorted start offsets of the area's highlights. */
  private static String starts(JTextArea area)
  {
    List<Integer> starts = new ArrayList<Integer>();
    for (Highlighter.Highlight highlight : area.getHighlighter().getHighlights())
    {
      starts.add(highlight.getStartOffset());
    }
    // Sorting makes the result independent of the order in which getHighlights returns the
    // highlights.
    Collections.sort(starts);
    return starts.toString();
  }
}
