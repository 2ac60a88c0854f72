package oracle.javatools.ui.combo;

import java.util.Objects;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JTree;

/**
 * Combo model over a tree's visible rows, each row's node being an item. Rows are read from the
 * tree when asked, so they follow its model and its expansion.
 */
public class TreeComboModel extends AbstractListModel implements ComboBoxModel {
  private JTree _tree;
  private Object _selectedItem;

  public TreeComboModel(JTree tree) {
    _tree = tree;
  }

  public int getSize() {
    // Only visible rows count; children of collapsed nodes are not items.
    return _tree.getRowCount();
  }

  public Object getElementAt(int index) {
    // The index must be below getSize; the row is read from the tree now.
    return _tree.getPathForRow(index).getLastPathComponent();
  }

  public Object getSelectedItem() {
    return _selectedItem;
  }

  /**
   * Remembers the item and selects its row in the tree, or clears the tree's selection when no
   * visible row holds it. Listeners hear only of a change: the combo reselects its item each time
   * the popup opens, and that must not fire an action event.
   */
  public void setSelectedItem(Object item) {
    boolean changed = !Objects.equals(item, _selectedItem);
    _selectedItem = item;
    _tree.clearSelection();
    // Only visible rows are searched, so an item inside a collapsed node selects nothing.
    for(int i = 0; i < _tree.getRowCount(); i++) {
      // The first matching row wins.
      if(_tree.getPathForRow(i).getLastPathComponent().equals(item)) {
        _tree.setSelectionRow(i);
        _tree.scrollRowToVisible(i);
        break;
      }
    }
    if(changed) {
      fireContentsChanged(this, -1, -1);
    }
  }
}
