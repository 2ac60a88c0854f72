package oracle.javatools.ui.combo;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListModel;

/**
 * Combo model over a tree's visible rows and a fixed list's items, in the order they appear in
 * the popup: the tree rows first when the fixed list is below.
 */
public class TreeFixListComboModel extends TreeComboModel {
  private JList _fixList;
  private boolean _fixListBelow;

  public TreeFixListComboModel(JTree tree, JList fixList, boolean fixListBelow) {
    super(tree);
    _fixList = fixList;
    _fixListBelow = fixListBelow;
  }

  /**
   * Puts the fixed items after the tree rows (true) or before them (false).
   * @param fixListBelow
   */
  public void setFixListBelow(boolean fixListBelow) {
    _fixListBelow = fixListBelow;
    fireContentsChanged(this, 0, getSize() - 1);
  }

  public int getSize() {
    // Changes as the tree expands and collapses, since only visible rows count.
    return super.getSize() + _fixList.getModel().getSize();
  }

  public Object getElementAt(int index) {
    ListModel fixModel = _fixList.getModel();
    int treeRows = super.getSize();
    if(_fixListBelow) {
      return index < treeRows ? super.getElementAt(index) : fixModel.getElementAt(index - treeRows);
    }
    // With 2 fixed items above, indexes 0 and 1 are fixed items and index 2 is tree row 0.
    return index < fixModel.getSize() ? fixModel.getElementAt(index) : super.getElementAt(index - fixModel.getSize());
  }

  /**
   * Highlights the item in the fixed list, or clears it there, then selects it in the tree.
   */
  public void setSelectedItem(Object item) {
    _fixList.clearSelection();
    // false: the fixed list is not scrolled; the superclass scrolls the tree.
    _fixList.setSelectedValue(item, false);
    // Last, so listeners the superclass notifies see the fixed list already updated.
    super.setSelectedItem(item);
  }
}
