package oracle.javatools.ui.combo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Combo box which has one scrolling list and a fixed item set below.
 *
 */
public class JFixListCombo extends JCustomComboBox {
  private JList scrollList;
  private JList fixList;
  private JScrollPane sp;
  private boolean fixListBelow;
  private int visibleRowCount;

  private void initDefaults() {
    fixListBelow = true;
    visibleRowCount = 10;
  }
  
  public JFixListCombo() {
    initDefaults();
    init();
    setModel(scrollList.getModel(), fixList.getModel());
  }

  /**
   * Constructor; constructs combo with ListModels for the scrolling part and
   * the fixed part of the menu.
   * @param scrollModel Model for the scrolling part of the combo.
   * @param fixedModel  Model for the fixed part of the combo.
   */
  public JFixListCombo(ListModel scrollModel, ListModel fixedModel) {
    initDefaults();
    init();
    setModel(scrollModel, fixedModel);
  }

  /**
   * Use to set the ListModel for the scrolling and fixed parts of the combo.
   * @param scrollModel Model for the scrolling part of the combo.
   * @param fixedModel  Model for the fixed part of the combo.
   */
  public void setModel(ListModel scrollModel, ListModel fixedModel) {
    // The combined model is built from the two JLists and the current fixListBelow. The lists
    // receive their own models after it.
    FixListComboModel flcModel = new FixListComboModel(scrollList, fixList, fixListBelow);
    super.setModel(flcModel);
    scrollList.setModel(scrollModel);
    fixList.setModel(fixedModel);
  }

  /**
   * Sets the renderer for both the closed and open component.
   * @param aRenderer
   */
  public void setRenderer(ListCellRenderer aRenderer) {
    super.setRenderer(aRenderer);
    // fixList is null until init runs, so earlier calls only set the closed renderer.
    if(fixList != null) {
      fixList.setCellRenderer(aRenderer);
      scrollList.setCellRenderer(aRenderer);
    }
  }
  
  private void init() {
    JPanel panel = new JPanel(new BorderLayout());
    
    scrollList = new JList();
    scrollList.setFocusable(false);
    fixList = new JList();
    fixList.setFocusable(false);
    fixList.setBorder(BorderFactory.createMatteBorder(1,0,0,0,UIManager.getColor("List.foreground")));
    sp = new JScrollPane(scrollList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setBorder( BorderFactory.createEmptyBorder() );
    setPopupComponent(panel);
    // Popup order follows fixListBelow; setFixListBelow empties and rebuilds it.
    _addListsToPopup();
    
    ListMouseListener lml = new ListMouseListener();
    fixList.addMouseMotionListener(lml);
    scrollList.addMouseMotionListener(lml);
    ListClickListener lcl = new ListClickListener();
    fixList.addMouseListener(lcl);
    scrollList.addMouseListener(lcl);
    SingleListSelectionListener slsl = new SingleListSelectionListener();
    fixList.addListSelectionListener(slsl);
    scrollList.addListSelectionListener(slsl);
  }
  
  private void _addListsToPopup() {
    JComponent panel = getPopupComponent();
    if(fixListBelow) {
      panel.add(sp, BorderLayout.NORTH);
      panel.add(fixList, BorderLayout.SOUTH);
    } else {
      panel.add(fixList, BorderLayout.NORTH);
      panel.add(sp, BorderLayout.SOUTH);
    }
  }
  
  public boolean getFixListBelow() {
    return fixListBelow;
  }
  
  public void setFixListBelow(boolean fixListBelow) {
    if(fixListBelow == this.fixListBelow) return;
    
    this.fixListBelow = fixListBelow;
    getPopupComponent().removeAll();
    _addListsToPopup();
    ((FixListComboModel)getModel()).setFixListBelow(this.fixListBelow);
  }
  
  /**
   * Returns the JList from the popup which holds the scrollable list.
   * @return The scrolling JList.
   */
  public JList getScrollableList() {
    return scrollList;
  }

  /**
   * Returns the JList for the fixed items.
   * @return The fixed JList.
   */
  public JList getFixList() {
    return fixList;
  }
  
  //After populated
  protected void updatePopupPreferredSize() {
    // Fixed items take their share of visibleRowCount first. Example: with 10 rows and 3 fixed
    // items, up to 7 scroll rows show; with only 4 scroll items, 4 show.
    int visibleScrollRowCount = visibleRowCount-fixList.getModel().getSize();
    scrollList.setVisibleRowCount(Math.min(visibleScrollRowCount, scrollList.getModel().getSize()));
    // Validating first makes the viewport width read below reflect the new row count.
    sp.validate();
    int minViewWidth = getWidth();
    // A scroll bar appears when scroll items exceed the visible rows. Its width plus 1 is
    // subtracted so it fits inside the combo. Example: a 150-wide combo with a 15-wide bar gives
    // 134, then 132 after the -2 below.
    if(visibleScrollRowCount < scrollList.getModel().getSize()) {
      minViewWidth -= sp.getVerticalScrollBar().getPreferredSize().width + 1;
    }
    // Only widens the viewport to match the combo; a wider viewport is left as it is.
    if(sp.getViewport().getWidth() < minViewWidth) {
      sp.getViewport().setPreferredSize(new Dimension(minViewWidth-2, sp.getViewport().getPreferredSize().height));
    }
  }
  
  //Set sizes here when content is set
  public void firePopupMenuWillBecomeVisible() {
    updatePopupPreferredSize();
    Object selObj = getSelectedItem();
    getModel().setSelectedItem(selObj);
    super.firePopupMenuWillBecomeVisible();
  }
  
  /**
   * Sets the number of rows to show in the combo popup.
   * @param visibleRowCount
   */
  public void setVisibleRowCount(int visibleRowCount) {
    this.visibleRowCount = visibleRowCount;
  }
  
  /**
   * Returns the number of rows to show in the combo popup.
   * @return
   */
  public int getVisibleRowCount() {
    return visibleRowCount;
  }
  
  private class ListClickListener extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      JList list = (JList)e.getSource();
      int index = list.locationToIndex(e.getPoint());
      // Selection uses one index space in on-screen order, so an index in the lower list is shifted
      // by the size of the list above. With 5 scrolling items above, fixed row 1 is index 6.
      JList above = fixListBelow ? scrollList : fixList;
      if(list != above) index += above.getModel().getSize();
      setSelectedIndex(index);
      hidePopup();
    }
  }
  
  private class ListMouseListener extends MouseMotionAdapter {
    public void mouseMoved(MouseEvent e) {
      JList list = (JList)e.getSource();
      int index = list.locationToIndex(e.getPoint());
      list.setSelectedIndex(index);
    }
  }
  
  /**
   * Keeps at most one highlighted row across both lists. Clearing fires another event with index
   * -1, which the >= 0 checks ignore, so the lists do not clear each other in a loop.
   */
  private class SingleListSelectionListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      if(e.getSource() == scrollList && scrollList.getSelectedIndex() >= 0) {
        fixList.clearSelection();
      }
      if(e.getSource() == fixList && fixList.getSelectedIndex() >= 0) {
        scrollList.clearSelection();
      }
    }
  }
}
