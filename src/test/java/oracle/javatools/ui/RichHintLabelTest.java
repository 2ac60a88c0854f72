/*
 * Builds the rich hint label demo tab and clicks two words of its label on the event thread. A
 * click may open a modal dialog, which would block the click until the dialog closes. So a Swing
 * timer runs during the clicks, records the message of each showing option pane and closes it. The
 * test expects exactly one recorded message, so exactly one of the two clicks opened a dialog.
 */
package oracle.javatools.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.Timer;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class RichHintLabelTest {

  /** Clicks the middle of the first occurrence of the word in the label. */
  private static void click(RichHintLabel label, String word) throws Exception {
    String text = label.getDocument().getText(0, label.getDocument().getLength());
    // modelToView maps a character offset to its on-screen rectangle. Aiming at the middle letter
    // keeps the click inside the word: a four-letter word at offset 10 is hit at offset 12 (10 +
    // 4/2).
    Rectangle r = label.modelToView(text.indexOf(word) + word.length() / 2);
    // The event goes straight to the label, so no window needs to be showing; the point is centred
    // vertically in the character's rectangle.
    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                       r.x, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void demoLinkShowsHelloWorldAndPlainTextNothing() throws Exception {
    final Container tab = (Container)DemoTabs.create("createRichHintLabel");
    List<Object> shown = DemoTabs.onEdt(new Callable<List<Object>>() {
      public List<Object> call() throws Exception {
        JSplitPane split = (JSplitPane)tab.getComponent(0);
        // The label is reached as the view of the scroll pane in the split pane's bottom half, so
        // the casts depend on the tab's component structure.
        RichHintLabel label = (RichHintLabel)((JScrollPane)split.getBottomComponent()).getViewport().getView();
        // Sizes the label so its text is laid out at a known width before offsets are mapped to
        // positions.
        label.setSize(300, 200);
        // Notes and closes each option pane dialog the clicks show; the demo's dialog is modal.
        final List<Object> messages = new ArrayList<Object>();
        // The timer fires on the event thread. A modal dialog runs its own nested event loop, so
        // ticks still arrive while a click is blocked inside it. Setting the pane's value is what
        // closes the option pane dialog.
        Timer timer = new Timer(50, e -> {
          for (Window w : Window.getWindows())
            if (w.isShowing())
              for (JOptionPane pane : DemoTabs.findAll(w, JOptionPane.class)) {
                messages.add(pane.getMessage());
                pane.setValue(JOptionPane.CANCEL_OPTION);
              }
        });
        timer.start();
        try {
          click(label, "test");
          click(label, "label");
        } finally {
          // Stopped in finally so a failing click cannot leave the timer firing into later tests.
          timer.stop();
        }
        return messages;
      }
    });
    assertEquals(1, shown.size());
    assertEquals("Hello World!", shown.get(0));
  }
}
