package oracle.javatools.ui;

import javax.swing.JPanel;

public class TransparentBorderComponent extends JPanel {
}
