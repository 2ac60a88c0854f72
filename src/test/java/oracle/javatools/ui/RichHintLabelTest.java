package oracle.javatools.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractAction;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class RichHintLabelTest {

  private int _runs;

  /** Clicks the middle of the first occurrence of the word in the label. */
  private static void click(RichHintLabel label, String word) throws Exception {
    String text = label.getDocument().getText(0, label.getDocument().getLength());
    Rectangle r = label.modelToView(text.indexOf(word) + word.length() / 2);
    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                       r.x, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void linkRunsTheActionRegisteredUnderItsNameAndNoOther() throws Exception {
    final Container tab = (Container)DemoTabs.create("createRichHintLabel");
    int[] runs = DemoTabs.onEdt(new Callable<int[]>() {
      public int[] call() throws Exception {
        JSplitPane split = (JSplitPane)tab.getComponent(0);
        RichHintLabel label = (RichHintLabel)((JScrollPane)split.getBottomComponent()).getViewport().getView();
        // Stands in for the demo's dialog under the same name.
        label.registerAction("test", new AbstractAction() {
          public void actionPerformed(ActionEvent e) {
            _runs++;
          }
        });
        label.setSize(300, 200);
        click(label, "test");
        int once = _runs;
        label.setHtmlText("An <a href=\"http:other\">other</a> link.");
        click(label, "other");
        return new int[] { once, _runs };
      }
    });
    assertEquals(1, runs[0]);
    assertEquals(1, runs[1]);
  }
}
