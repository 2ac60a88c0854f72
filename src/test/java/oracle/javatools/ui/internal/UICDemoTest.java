package oracle.javatools.ui.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;

import org.junit.Test;

public class UICDemoTest {

  private static AbstractButton button(Component c, String text) {
    for (AbstractButton b : DemoTabs.findAll(c, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    return null;
  }

  @Test
  public void mainBuildsTheWindowWithItsThirteenTabs() throws Exception {
    UICDemo.main(new String[0]);
    JFrame frame = DemoTabs.onEdt(() -> {
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && "UIC Demo".equals(f.getTitle()))
          return (JFrame)f;
      return null;
    });
    assertNotNull(frame);
    try {
      final JTabbedPane tabs = (JTabbedPane)frame.getContentPane();
      assertEquals(13, tabs.getTabCount());
      assertEquals("Search", tabs.getTitleAt(0));
      assertEquals("Trees", tabs.getTitleAt(12));
      DemoTabs.onEdt(() -> {
        for (int i = 0; i < tabs.getTabCount(); i++) {
          tabs.setSelectedIndex(i);
          tabs.validate();
          tabs.paintImmediately(tabs.getBounds());
        }
        return null;
      });
    } finally {
      frame.dispose();
    }
  }

  /** Presses the named button of the next modal dialog once it shows, noting its header. */
  private static Timer pressWhenShown(final String buttonText, final List<DialogHeader> headers) {
    final Timer timer = new Timer(50, null);
    timer.addActionListener(e -> {
      for (Window w : Window.getWindows())
        if (w instanceof JEWTDialog && w.isShowing()) {
          timer.stop();
          headers.addAll(DemoTabs.findAll(w, DialogHeader.class));
          button(w, buttonText).doClick();
        }
    });
    timer.start();
    return timer;
  }

  @Test
  public void createDialogsShowHeaderAndCloseOnOkOrCancel() throws Exception {
    final Component tab = DemoTabs.create("createCreateDialogs");
    final List<DialogHeader> headers = new ArrayList<DialogHeader>();
    DemoTabs.onEdt(() -> {
      pressWhenShown("OK", headers);
      button(tab, "Good Header").doClick();
      pressWhenShown("Cancel", headers);
      button(tab, "Bad Header").doClick();
      return null;
    });
    assertEquals(2, headers.size());
    JLabel image = DemoTabs.findAll(headers.get(1), JLabel.class).get(0);
    assertEquals(16, image.getIcon().getIconWidth());
    JTextArea text = DemoTabs.findAll(headers.get(1), JTextArea.class).get(0);
    assertEquals("Enter the details of your new class.", text.getText());

    assertTrue(run("OK"));
    assertFalse(run("Cancel"));
  }

  private static boolean run(final String buttonText) throws Exception {
    return DemoTabs.onEdt(() -> {
      pressWhenShown(buttonText, new ArrayList<DialogHeader>());
      return JEWTDialog.createDialog(null, "Test", 7).runDialog();
    });
  }
}
