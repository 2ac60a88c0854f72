package oracle.javatools.ui.combo;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTree;

public class TreeComboModel extends DefaultComboBoxModel {
  public TreeComboModel(JTree tree) {}
}
