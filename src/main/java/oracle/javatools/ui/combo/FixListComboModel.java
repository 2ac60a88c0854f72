package oracle.javatools.ui.combo;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;

public class FixListComboModel extends DefaultComboBoxModel {
  public FixListComboModel(JList scrollList, JList fixList, boolean fixListBelow) {}
  public void setFixListBelow(boolean fixListBelow) {}
}
