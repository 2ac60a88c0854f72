/*
 * Opens a demo ExtendedTextField's larger text area, types into it and closes it. It then compares
 * the field's text before, the area's text after typing and the field's text after closing. It
 * runs on the event thread inside a real frame.
 */
package oracle.javatools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class ExtendedTextFieldTest {

  /** Shows the demo tab, opens the given field's area, types "hi" and closes by the given event. */
  private static String[] typeAndClose(final int field, final boolean clickOutside) throws Exception {
    final Container p = (Container)DemoTabs.create("createExtended");
    return DemoTabs.onEdt(new Callable<String[]>() {
      public String[] call() {
        JFrame f = new JFrame();
        f.add(p);
        f.setSize(900, 300);
        f.setVisible(true);
        try {
          // The index picks one of the demo tab's fields by position.
          ExtendedTextField t = (ExtendedTextField)p.getComponent(field);
          String before = t.getText();
          ((AbstractButton)t.getComponent(0)).doClick();
          JTextArea area = t.getLargerTextArea();
          assertTrue(area.isShowing());
          assertEquals(before, area.getText());
          for (char c : "hi".toCharArray())
            area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
          String typed = area.getText();
          Component out = p.getComponent(0);
          if (clickOutside)
            out.dispatchEvent(new MouseEvent(out, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
          else
            area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
          assertFalse(area.isShowing());
          return new String[] { before, typed, t.getText() };
        } finally {
          // Disposed in finally so a failed assertion leaves no frame open.
          f.dispose();
        }
      }
    });
  }

  @Test
  public void textTypedInAreaBecomesFieldText() throws Exception {
    String[] r = typeAndClose(1, true);
    // The area showed exactly "hi" after typing two characters, so this field began empty. Closing
    // by an outside click copies the area's text into the field.
    assertEquals("hi", r[1]);
    assertEquals("hi", r[2]);
  }

  @Test
  public void disabledFieldsAreaIsReadOnly() throws Exception {
    String[] r = typeAndClose(4, false);
    // Field 4's area ignores the typed keys, and the field keeps its text after Escape.
    assertEquals(r[0], r[1]);
    assertEquals(r[0], r[2]);
  }
}
