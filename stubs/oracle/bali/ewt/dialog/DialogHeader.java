/*
 * Stand-in for the outside dialog header of the same name, which can't be had: an image beside
 * wrapped description text.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DialogHeader extends JPanel {

  private final JLabel _image = new JLabel();
  private final JTextArea _description = new JTextArea(3, 40);

  public DialogHeader() {
    super(new BorderLayout(10, 0));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    _description.setLineWrap(true);
    _description.setWrapStyleWord(true);
    _description.setEditable(false);
    _description.setOpaque(false);
    _description.setFont(UIManager.getFont("Label.font"));
    add(_image, BorderLayout.WEST);
    add(_description, BorderLayout.CENTER);
  }

  public void setHeaderImage(Image image) {
    _image.setIcon(image == null ? null : new ImageIcon(image));
  }

  public void setHeaderDescription(String text) {
    _description.setText(text);
  }
}
