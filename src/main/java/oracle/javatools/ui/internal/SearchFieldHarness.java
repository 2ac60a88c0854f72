package oracle.javatools.ui.internal;

import javax.swing.JPanel;

public class SearchFieldHarness extends JPanel {
}
