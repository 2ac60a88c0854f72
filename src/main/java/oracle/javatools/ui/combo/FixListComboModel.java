package oracle.javatools.ui.combo;

import java.util.Objects;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Combo model over a scrolling list and a fixed list, in the order they appear in the popup. It
 * reads the lists' current models when asked, and highlights the selected item in its list.
 */
public class FixListComboModel extends AbstractListModel implements ComboBoxModel {
  private JList _scrollList;
  private JList _fixList;
  private boolean _fixListBelow;
  private Object _selectedItem;

  public FixListComboModel(JList scrollList, JList fixList, boolean fixListBelow) {
    _scrollList = scrollList;
    _fixList = fixList;
    _fixListBelow = fixListBelow;
  }

  /**
   * Puts the fixed items after the scrolling ones (true) or before them (false).
   * @param fixListBelow
   */
  public void setFixListBelow(boolean fixListBelow) {
    _fixListBelow = fixListBelow;
    // Any index may now hold a different item, so the whole range is reported; with both lists
    // empty it is 0 to -1.
    fireContentsChanged(this, 0, getSize() - 1);
  }

  public int getSize() {
    // The models are read on each call, so a model set on either list later is picked up.
    return _scrollList.getModel().getSize() + _fixList.getModel().getSize();
  }

  public Object getElementAt(int index) {
    // upper is the list the popup shows first. With 3 items in it, index 4 is item 1 of the other
    // list.
    ListModel upper = (_fixListBelow ? _scrollList : _fixList).getModel();
    if(index < upper.getSize()) {
      return upper.getElementAt(index);
    }
    return (_fixListBelow ? _fixList : _scrollList).getModel().getElementAt(index - upper.getSize());
  }

  public Object getSelectedItem() {
    return _selectedItem;
  }

  /**
   * Remembers the item and highlights it in the list holding it, clearing the other. Listeners
   * hear only of a change: the combo reselects its item each time the popup opens, and that must
   * not fire an action event.
   */
  public void setSelectedItem(Object item) {
    boolean changed = !Objects.equals(item, _selectedItem);
    _selectedItem = item;
    _scrollList.clearSelection();
    _fixList.clearSelection();
    // Only a list holding the item selects it; true scrolls it into view.
    _scrollList.setSelectedValue(item, true);
    _fixList.setSelectedValue(item, true);
    if(changed) {
      // The range -1 to -1 reports a change of selection rather than of items.
      fireContentsChanged(this, -1, -1);
    }
  }
}
