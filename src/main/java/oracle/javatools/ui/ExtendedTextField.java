package oracle.javatools.ui;

import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ExtendedTextField extends JTextField {
  public JTextArea getLargerTextArea() { return null; }
}
