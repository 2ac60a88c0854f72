/*
 * Runs the demo's main method, finds the resulting frame by its title and checks the tabbed pane's
 * UI, placement, tab count and first and last titles. It then selects and paints each tab in turn,
 * which exercises every tab's layout and painting. The second test drives the create-dialogs tab.
 * Before each click that opens a modal dialog, it starts a timer that records the dialog's header
 * and presses one of its buttons, so the click can return.
 */
package oracle.javatools.ui.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.javatools.ui.plaf.FlatTabbedPaneUI;

import org.junit.Test;

public class UICDemoTest {

  /**
   * Returns the first button in depth-first order whose text equals the given text, or null if
   * none matches.
   */
  private static AbstractButton button(Component c, String text) {
    for (AbstractButton b : DemoTabs.findAll(c, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    return null;
  }

  @Test
  public void mainBuildsTheWindowWithItsThirteenTabs() throws Exception {
    UICDemo.main(new String[0]);
    // The search runs on the event thread, after any work already queued there, such as a frame
    // built with invokeLater.
    JFrame frame = DemoTabs.onEdt(() -> {
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && "UIC Demo".equals(f.getTitle()))
          return (JFrame)f;
      return null;
    });
    assertNotNull(frame);
    try {
      final JTabbedPane tabs = (JTabbedPane)frame.getContentPane();
      assertTrue(tabs.getUI() instanceof FlatTabbedPaneUI);
      assertEquals(JTabbedPane.LEFT, tabs.getTabPlacement());
      assertEquals(13, tabs.getTabCount());
      assertEquals("Search", tabs.getTitleAt(0));
      assertEquals("Trees", tabs.getTitleAt(12));
      DemoTabs.onEdt(() -> {
        for (int i = 0; i < tabs.getTabCount(); i++) {
          tabs.setSelectedIndex(i);
          tabs.validate();
          // paintImmediately paints synchronously, so a tab whose painting throws fails the test
          // inside this loop.
          tabs.paintImmediately(tabs.getBounds());
        }
        return null;
      });
    } finally {
      // Disposed in finally so the frame is closed even when an assertion fails.
      frame.dispose();
    }
  }

  /** Presses the named button of the next modal dialog once it shows, noting its header. */
  private static Timer pressWhenShown(final String buttonText, final List<DialogHeader> headers) {
    // The listener is added after construction because it must refer to the timer to stop it.
    final Timer timer = new Timer(50, null);
    timer.addActionListener(e -> {
      for (Window w : Window.getWindows())
        if (w instanceof JEWTDialog && w.isShowing()) {
          // Stopping at the first showing dialog means each timer handles one dialog; the next
          // dialog is left to the next timer.
          timer.stop();
          headers.addAll(DemoTabs.findAll(w, DialogHeader.class));
          button(w, buttonText).doClick();
        }
    });
    timer.start();
    return timer;
  }

  @Test
  public void createDialogsEachShowTheirOwnHeader() throws Exception {
    final Component tab = DemoTabs.create("createCreateDialogs");
    final List<DialogHeader> headers = new ArrayList<DialogHeader>();
    DemoTabs.onEdt(() -> {
      // Each timer starts just before the click that opens its modal dialog. doClick blocks in the
      // dialog's event loop until the timer presses the button, and only then does the next timer
      // and click pair run.
      pressWhenShown("OK", headers);
      button(tab, "Good Header").doClick();
      pressWhenShown("Cancel", headers);
      button(tab, "Bad Header").doClick();
      return null;
    });
    // One header per dialog, in the order the dialogs opened.
    assertEquals(2, headers.size());
    assertTrue(description(headers.get(0)).startsWith("Enter the details of the empty Oracle Enterprise Service Bus project."));
    assertEquals("Enter the details of your new class.", description(headers.get(1)));
  }

  private static String description(DialogHeader header) {
    // A header's description is read as the text of its first text area.
    return DemoTabs.findAll(header, JTextArea.class).get(0).getText();
  }
}
