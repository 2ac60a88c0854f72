/*
 * Multi-select combo box whose popup is a borderless table with a checkbox column and an item
 * column, backed by a CheckComboModel. The checked items live in the ListSelectionModel held in
 * selList, which the model, the checkbox column and the closed-state renderer all read; mouse
 * presses and the space key toggle entries in it. The table's own single-row selection is separate
 * and acts as a hover highlight, moved by mouse motion and the up and down keys. init must run
 * before setModel, because setModel configures the table that init creates.
 */
package oracle.javatools.ui.combo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class JCheckCombo extends JCustomComboBox {

  private TableCombo table;
  private ListSelectionModel selList;
  private JScrollPane sp;
  private int visibleRowCount;

  private void initDefaults() {
    visibleRowCount = 8;
  }

  public JCheckCombo() {
    initDefaults();
    init();
    setModel(new DefaultListModel());
  }

  public JCheckCombo(ListModel listModel, ListSelectionModel selModel) {
    initDefaults();
    init();
    setModel(listModel, selModel);
  }

  public JCheckCombo(ListModel listModel) {
    initDefaults();
    init();
    setModel(listModel);
  }

  /**
   * Use this to set the ListModel and ListSelectionModel.
   * @param listModel
   * @param selModel
   */
  public void setModel(ListModel listModel, ListSelectionModel selModel) {
    CheckComboModel model = new CheckComboModel(listModel, selModel);
    setModel(model);
  }

  /**
   * Use this to set the ListModel. A default selection model is used.
   * @param listModel
   */
  public void setModel(ListModel listModel) {
    CheckComboModel model = new CheckComboModel(listModel);
    setModel(model);
  }
      
  /**
   * Uses a CheckComboModel.
   * @param model
   */
  public void setModel(CheckComboModel model) {
    // selList is replaced together with the model so toggling and the summary text use the same
    // selection model the table reads.
    selList = model.getSelectionModel();
    super.setModel(model);
    table.setModel(model);
    // Narrows the checkbox column to the look-and-feel checkbox icon width so the item column gets
    // the rest.
    int colWidth = UIManager.getIcon("CheckBox.icon").getIconWidth();
    table.getColumnModel().getColumn(CheckComboModel.COLUMN_SEL).setMaxWidth(colWidth);
  }

  public void setPoppedRenderer(TableCellRenderer aRenderer) {
    table.setCellRenderer(aRenderer);
  }
  
  private void init() {
    JPanel panel = new JPanel(new BorderLayout());
    
    table = new TableCombo();
    table.setRowSelectionAllowed(true);
    table.setTableHeader(null);
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);
    table.setShowGrid(false);
    table.setFocusable(false);
    // This selection only marks the highlighted row; the checked items are kept in selList.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    sp = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setBorder( BorderFactory.createEmptyBorder() );
    panel.add(sp, BorderLayout.NORTH);
    setPopupComponent(panel);
    
    table.addMouseMotionListener(new ListMouseListener());
    table.addMouseListener(new TableClickListener());
    addKeyListener(new CheckComboKeyListener());
    setRenderer(new UnpoppedRenderer());
    setPoppedRenderer(new DefaultTableCellRenderer());
  }
  
  //After populated
  protected void updatePopupPreferredSize() {
    // Width is the table's preferred width plus a scroll bar's width when rows exceed
    // visibleRowCount, or plus 6 otherwise; height is the rows shown times row height. Example: 10
    // rows of height 16, table width 100, scroll bar 15 gives 115 by 128.
    int prefW = table.getPreferredSize().width;
    prefW += table.getRowCount() > visibleRowCount ?
        sp.getVerticalScrollBar().getPreferredSize().width : 6;
    Dimension newD = new Dimension(prefW,
        table.getRowHeight()*Math.min(visibleRowCount, table.getRowCount()));
    
    //newD must be set to max of itself and current width
    if(prefW < getWidth()) {
      // A wider combo stretches the popup to its width less 2: at combo width 200 this is 198, and
      // with a scroll bar the view then shrinks by its width to 183, never below prefW.
      newD.width = Math.max(newD.width, getWidth() -2);
        
      //If the scroll bar appears, the table might still be too wide.
      //Compensate for it, if necessary.
      if(table.getRowCount() > visibleRowCount) {
        newD.width = Math.max(prefW, newD.width - sp.getVerticalScrollBar().getPreferredSize().width);
      }
    }
    sp.getViewport().setPreferredSize( newD );
  }
  
  //Set sizes here when content is set
  public void firePopupMenuWillBecomeVisible() {
    // Sizes are recomputed on each opening because the row count may have changed. The current
    // selected item is then passed to the model, which adds each identical element to the checked
    // set when it is an Object[].
    updatePopupPreferredSize();
    Object selObj = getSelectedItem();
    getModel().setSelectedItem(selObj);
    super.firePopupMenuWillBecomeVisible();
  }
  
  public void firePopupMenuWillBecomeInvisible() {
    super.firePopupMenuWillBecomeInvisible();
  }
  
  /**
   * Flips one index in the checked set, then repaints the table for its checkbox and the combo for
   * its summary text.
   */
  private void toggleSelection(int index) {
    if(selList.isSelectedIndex(index)) {
      selList.removeSelectionInterval(index, index);
    } else {
      selList.addSelectionInterval(index, index);
    }
    table.repaint();
    repaint();
  }
  
  public void setVisibleRowCount(int visibleRowCount) {
    this.visibleRowCount = visibleRowCount;
  }
  
  public int getVisibleRowCount() {
    return visibleRowCount;
  }
  
  public ListSelectionModel getSelectionModel(){
    return selList;
  }
  
  public CheckComboModel getCheckModel() {
    return (CheckComboModel)table.getModel();
  }
  
  public ComboBoxModel getModel() {
    if(table == null) {
      return super.getModel();
    } else {
      return getCheckModel();
    }
  }
  
  private class TableClickListener extends MouseAdapter {
    public void mousePressed(MouseEvent e) {
      // A press anywhere on a row toggles that row, not only a press on the checkbox.
      int index = table.rowAtPoint(e.getPoint());
      toggleSelection(index);
      e.consume();
    }
  }
  
  private class CheckComboKeyListener extends KeyAdapter {
    public void keyPressed(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_DOWN) {
        // With no highlighted row getSelectedRow is -1, so the first down arrow highlights row 0,
        // while up is ignored because -2 is below 0.
        int newSel = table.getSelectedRow()+1;
        if(newSel < table.getRowCount()) {
          table.getSelectionModel().setSelectionInterval(newSel, newSel);
          table.scrollRectToVisible(table.getCellRect(newSel, 2, true));
        }
      } else if(e.getKeyCode() == KeyEvent.VK_UP) {
        int newSel = table.getSelectedRow()-1;
        if(newSel >= 0) {
          table.getSelectionModel().setSelectionInterval(newSel, newSel);
          table.scrollRectToVisible(table.getCellRect(newSel, 2, true));
        }
      } else if(e.getKeyCode() == KeyEvent.VK_SPACE) {
        // Space toggles the highlighted row, which ties keyboard checking to the hover highlight.
        int sel = table.getSelectedRow();
        toggleSelection(sel);
        e.consume();
      }
    }
  }
  
  private class ListMouseListener extends MouseMotionAdapter {
    public void mouseMoved(MouseEvent e) {
      // Hovering moves only the table's highlight row and never changes the checked set.
      int index = table.rowAtPoint(e.getPoint());
      table.getSelectionModel().setSelectionInterval(index,index);
    }
  }
  
  
  private class TableCombo extends JTable {
    private TableCellRenderer _renderer;
    
    public TableCellEditor getCellEditor(int row, int column) {
      // A new checkbox editor is built on each call; the model ignores setValueAt, so its edits do
      // not change state.
      if(column == CheckComboModel.COLUMN_SEL) {
        return new DefaultCellEditor(new JCheckBox());
      }
      return super.getCellEditor(row, column);
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
      // The checkbox column gets a new CheckBoxCellRenderer on each call; other columns use the
      // renderer from setPoppedRenderer, or the JTable default while that is null.
      if(column == CheckComboModel.COLUMN_SEL) {
        return new CheckBoxCellRenderer();
      } else if(_renderer != null){
        return _renderer;
      }
      return super.getCellRenderer(row, column);
    }
    
    public void setCellRenderer(TableCellRenderer renderer) {
      _renderer = renderer;
    }
  }
  
  private class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {
    
    public CheckBoxCellRenderer() {
      // Not opaque, so the table's row highlight shows behind the box.
      setOpaque(false);
      setBorder(BorderFactory.createEmptyBorder(0,1,0,0));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus,
        int row, int column){
          // Column 0 values arrive as Boolean from CheckComboModel.getValueAt; any other value
          // leaves this shared component's previous checked state.
          if(value instanceof Boolean) setSelected(((Boolean)value).booleanValue());
          return this;
    }
  }
  
  public class UnpoppedRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
      JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      // The passed value is ignored: the text joins each checked item in row order, so items A, B,
      // C with rows 0 and 2 checked give A, C, and the same text becomes the combo's tooltip.
      String s = "";
      for(int i=0; i< table.getRowCount(); i++) {
          if(selList.isSelectedIndex(i)) {
            if(s.length() != 0) s += ", ";
            s += table.getValueAt(i, CheckComboModel.COLUMN_ITEM);
          }
        }
      if(s.length() == 0) {
          // With nothing checked, the label shows a single space rather than empty text and the
          // tooltip is cleared.
          s = " ";
          JCheckCombo.this.setToolTipText(null);
        } else {
          JCheckCombo.this.setToolTipText(s);
        }
      label.setText(s);
      return label;
    }
  }
}
