package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A text field with a small button inside its right end that opens a larger, line-wrapping text
 * area below it, showing the field's whole text. While the field is enabled and editable, what is
 * typed in the area becomes the field's text when the popup closes; otherwise the area is a
 * read-only view.
 */
public class ExtendedTextField extends JTextField {

  private final JButton _button = new JButton("...");
  private final JTextArea _area = new JTextArea(5, 0);
  private final JPopupMenu _popup = new JPopupMenu();

  public ExtendedTextField() {
    _button.setMargin(new Insets(0, 2, 0, 2));
    // Not focusable, so clicking it leaves focus and caret in the field.
    _button.setFocusable(false);
    // Without this the button would show the field's text cursor, since it sits inside the field.
    _button.setCursor(Cursor.getDefaultCursor());
    _button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showLargerTextArea();
      }
    });
    add(_button);

    _area.setLineWrap(true);
    _popup.setLayout(new BorderLayout());
    _popup.add(new JScrollPane(_area));
    _popup.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Only an editable area writes back; a read-only view leaves the field's text as it was.
        if (_area.isEditable())
          setText(_area.getText());
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
  }

  /**
   * The text area the button opens. Settings made on it, such as word wrapping, apply to what the
   * popup shows.
   */
  public JTextArea getLargerTextArea() {
    return _area;
  }

  private void showLargerTextArea() {
    _area.setText(getText());
    // Decided at each opening, so it follows the field's state at that moment.
    _area.setEditable(isEnabled() && isEditable());
    // The popup is as wide as the field; its height comes from the area's five rows.
    _popup.setPopupSize(getWidth(), _popup.getPreferredSize().height);
    _popup.show(this, 0, getHeight());
    _area.requestFocusInWindow();
  }

  /** Adds room for the button at the right end, so text never runs under it. */
  public Insets getInsets() {
    Insets in = super.getInsets();
    // Text layout reads these insets, so the text stops before the button.
    return new Insets(in.top, in.left, in.bottom, in.right + _button.getPreferredSize().width);
  }

  public void doLayout() {
    // The insets without the button's room, so the button sits against the field's own right
    // border.
    Insets in = super.getInsets();
    int w = _button.getPreferredSize().width;
    _button.setBounds(getWidth() - in.right - w, in.top, w, getHeight() - in.top - in.bottom);
  }
}
