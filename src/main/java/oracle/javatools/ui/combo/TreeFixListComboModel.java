package oracle.javatools.ui.combo;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JTree;

public class TreeFixListComboModel extends DefaultComboBoxModel {
  public TreeFixListComboModel(JTree tree, JList fixList, boolean fixListBelow) {}
  public void setFixListBelow(boolean fixListBelow) {}
}
