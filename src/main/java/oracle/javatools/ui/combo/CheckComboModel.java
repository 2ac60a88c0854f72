/*
 * Adapts a ListModel of items and a ListSelectionModel of checked indexes into a two-column table
 * model (checked flag, item) and a combo box model at once. Both views read the two wrapped models
 * live instead of the table's own row storage, so checked state lives only in the selection model.
 */
package oracle.javatools.ui.combo;

import java.util.LinkedList;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataListener;
import javax.swing.table.DefaultTableModel;

public class CheckComboModel extends DefaultTableModel implements ComboBoxModel {
    public static final int COLUMN_SEL = 0;
    public static final int COLUMN_ITEM = 1;
      
    private ListModel _listModel;
    private ListSelectionModel _selModel;
      
    public CheckComboModel(ListModel listModel, ListSelectionModel selModel) {
      // _listModel is still null while the superclass constructor runs, which is why getRowCount
      // checks for null.
      super(listModel.getSize(), 2);
      _listModel = listModel;
      _selModel = selModel;
    }
      
    public CheckComboModel(ListModel listModel) {
      this(listModel, new DefaultListSelectionModel());
    }
      
    public Object[] getSelectedItem() {
      LinkedList selList = new LinkedList();
      // Scans only from the lowest to the highest selected index and tests each one, so gaps are
      // skipped: with indexes 1 and 4 checked it visits 1 to 4 and returns two items.
      for(int i=_selModel.getMinSelectionIndex(); i<=_selModel.getMaxSelectionIndex(); i++) {
        if(_selModel.isSelectedIndex(i)) {
          selList.add(_listModel.getElementAt(i));
        }
      }
      return selList.toArray();
    }
      
    public void setSelectedItem(Object anItem) {
      if(anItem instanceof Object[]) {
        Object[] selObjs = (Object[])anItem;
        for(int i=0; i<selObjs.length; i++) {
          Object obj = selObjs[i];
          for(int j=0; j<_listModel.getSize(); j++) {
            // Matches by identity rather than equals, and only adds, so indexes already checked
            // stay checked; a value that is not an Object[] changes nothing.
            if(_listModel.getElementAt(j) == obj) {
              _selModel.addSelectionInterval(j, j);
            }
          }
        }
      }
    }
      
    public void addListDataListener(ListDataListener l) {
      //No need to support
    }
      
    public void removeListDataListener(ListDataListener l) {
      //No need to support
    }
      
    public Object getElementAt(int index) {
      return _listModel.getElementAt(index);
    }
      
    public int getSize() {
      return _listModel.getSize();
    }
      
    public int getColumnCount() {
      return 2;
    }
  
    public int getRowCount() {
      if(_listModel == null) return 0;
      return _listModel.getSize();
    }
      
    public Object getValueAt(int row, int column) {
      switch(column) {
        case COLUMN_SEL: return _selModel.isSelectedIndex(row);
        case COLUMN_ITEM: return _listModel.getElementAt(row);
        default: return null;
      }
    }
      
    public boolean isCellEditable(int row, int column) {
      return column == COLUMN_SEL;
    }
      
    /**
     * Checkbox edits made through the table are dropped; JCheckCombo toggles the selection model
     * instead.
     */
    public void setValueAt(Object aValue, int row, int column){
      //Do nothing. User must set selectionModel directly to change state.
    }
    
    ListModel getListModel() { return _listModel; }
    
    ListSelectionModel getSelectionModel() { return _selModel; }
  }
