/*
 * Stand-in for the outside dialog class of the same name, which can't be had: a plain modal
 * dialog with a header across its top and OK and Cancel buttons.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JEWTDialog extends JDialog {

  private boolean _ok;

  private JEWTDialog(Window owner, String title) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(createButton("OK", true));
    buttons.add(createButton("Cancel", false));
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  /**
   * @param buttons picks the outside dialog's buttons; the stand-in always has OK and Cancel
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttons) {
    return new JEWTDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent), title);
  }

  private JButton createButton(String text, final boolean ok) {
    JButton b = new JButton(text);
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        _ok = ok;
        dispose();
      }});
    return b;
  }

  public void setDialogHeader(DialogHeader header) {
    getContentPane().add(header, BorderLayout.NORTH);
  }

  /**
   * Shows the dialog modally, centred on its owner.
   * @return true when OK closed it
   */
  public boolean runDialog() {
    _ok = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _ok;
  }
}
