package oracle.javatools.ui.combo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * JCustomComboBox subclass that provides a specific combobox that has
 *  a customized TreeCellRenderer of that of the main combobox (default internal renderer )
 *  And additional FixList
 *
 */
public class JTreeFixListCombo extends JCustomComboBox {
    // jtree used within drop down
    private JTree tree;

    // jlist within drop down
    private JList fixList;

    // scroll pane for tree
    private JScrollPane sp;

    // is the fix list below ?
    private boolean fixListBelow = true;

    // Minimum size used as the minimum size of the dropdown
    private Dimension minSize = new Dimension( 160, 200 );

    // maximum size used as maximum size of the dropdowne
    private Dimension maxSize = new Dimension( 360, 400 );

    /**
     * Create default instance of tree/fixlist combobox
     */
    public JTreeFixListCombo() {
        init();
        setModel( tree.getModel(), fixList.getModel() );
    }

    /**
     * Create instance of tree/fixlist combobox
     *
     * @param treeModel  Model of tree within this combobox
     * @param fixedModel Model of fixlist within this combo
     */
    public JTreeFixListCombo( TreeModel treeModel, ListModel fixedModel ) {
        init();
        setModel( treeModel, fixedModel );
    }

    /**
     * Set tree and fixed list model within this combobox
     *
     * @param treeModel  Model of tree within this combobox
     * @param fixedModel Model of fixlist within this combo
     */
    public void setModel( TreeModel treeModel, ListModel fixedModel ) {
        // The model is built before the tree and list get their new models, and the current
        // fixListBelow value determines where it puts the list entries.
        TreeFixListComboModel tflcModel = new TreeFixListComboModel( tree, fixList, fixListBelow );
        tree.setModel( treeModel );
        fixList.setModel( fixedModel );
        super.setModel( tflcModel );
        expandAll();
    }

    /**
     * Set renderer for tree and combobox
     * @param renderer tree/combobox renderer to set
     */
    public void setTreeComboRenderer( TreeComboRenderer renderer ) {
        tree.setCellRenderer( renderer );
        setRenderer( renderer );
    }

    /**
     * Set renderer for fixlist and combobox
     * @param aRenderer fixlist/combobox renderer to set
     */
    @Override
    public void setRenderer( ListCellRenderer aRenderer ) {
        super.setRenderer( aRenderer );
        // The superclass constructor may call setRenderer before init has created the list, so a
        // null list is skipped.
        if ( ( fixList != null ) ) {
            fixList.setCellRenderer( aRenderer );
        }
    }

    /**
     * Expand all nodes in the tree
     */
    private void expandAll() {
        for ( int i = 0; i < tree.getRowCount(); i++ ) {
            tree.expandRow( i );
        }
    }

    protected void updatePopupPreferredSize() {
        int prefW = tree.getPreferredSize().width;
        Dimension newD = new Dimension( prefW, tree.getRowHeight() * tree.getRowCount() );
        newD.width = Math.max( Math.min( newD.width, maxSize.width ), minSize.width );
        newD.height = Math.max( Math.min( newD.height, maxSize.height ), minSize.height );
        // make sure we are at least as big as the combobox
        newD.width = Math.max( newD.width, getWidth() - 4 );
        // Only the tree viewport is sized; the fixed list sits outside the scroll pane at its own
        // preferred height.
        sp.getViewport().setPreferredSize( newD );
    }

    /**
     * Prepare popup
     */
    public void firePopupMenuWillBecomeVisible() {
        updatePopupPreferredSize();

        // sync the model selection and the selection of the jtree
        Object selObj = getSelectedItem();
        getModel().setSelectedItem( selObj );
        super.firePopupMenuWillBecomeVisible();
    }

    /**
     * Set up the components and listeners
     */
    private void init() {
        tree = new JTree();
        fixList = new JList();
        tree.addMouseListener( new TreeClickListener() );
        tree.addMouseMotionListener( new TreeMouseListener() );
        tree.setFocusable( false );
        fixList.setFocusable( false );
        // A one-pixel line along the top edge of the list separates it from the tree.
        fixList.setBorder( BorderFactory.createMatteBorder( 1, 0, 0, 0, UIManager.getColor( "List.foreground" ) ) );
        this.addKeyListener( new KeyExpandListener() );
        JPanel panel = new JPanel( new BorderLayout() );
        sp = new JScrollPane( tree, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        sp.setBorder( BorderFactory.createEmptyBorder() );
        // The popup component is the panel, not the scroll pane, so the tree and the list are
        // added to it afterwards.
        this.setPopupComponent( panel );
        _addListsToPopup();

        // listeners
        ListMouseListener lml = new ListMouseListener();
        fixList.addMouseMotionListener( lml );
        ListClickListener lcl = new ListClickListener();
        fixList.addMouseListener( lcl );
        SingleSelectionListener slsl = new SingleSelectionListener();
        fixList.addListSelectionListener( slsl );
        // One listener watches both components so that at most one of them shows a selection.
        tree.addTreeSelectionListener( slsl );
    }

    /**
     * Add tree and fixlist to the popup
     */
    private void _addListsToPopup() {
        JComponent panel = getPopupComponent();
        // The panel only has NORTH and SOUTH filled, so the order changes just which one is drawn
        // on top.
        if ( fixListBelow ) {
            panel.add( sp, BorderLayout.NORTH );
            panel.add( fixList, BorderLayout.SOUTH );
        } else {
            panel.add( fixList, BorderLayout.NORTH );
            panel.add( sp, BorderLayout.SOUTH );
        }
    }

    /**
     * Get fixlistbelow property
     * @return boolean value indiating whether fixlist are shown below the tree
     */
    public boolean getFixListBelow() {
        return fixListBelow;
    }

    /**
     * Put the fixlist above or below the tree
     * @param fixListBelow Put fixlist below ? if not put fixlist above
     */
    public void setFixListBelow( boolean fixListBelow ) {
        // An unchanged value returns early to avoid rebuilding the popup for nothing.
        if ( fixListBelow == this.fixListBelow ) {
            return;
        }
        this.fixListBelow = fixListBelow;
        // The panel is emptied before refilling it, because adding the same components to new
        // BorderLayout regions would otherwise leave stale entries.
        getPopupComponent().removeAll();
        _addListsToPopup();
        ( ( TreeFixListComboModel ) getModel() ).setFixListBelow( fixListBelow );
    }

    public void setMinimumPopupSize( Dimension minSize ) {
        this.minSize = minSize;
    }

    public Dimension getMinimumPopupSize() {
        return minSize;
    }

    public void setMaximumPopupSize( Dimension maxSize ) {
        this.maxSize = maxSize;
    }

    public Dimension getMaximumPopupSize() {
        return maxSize;
    }

    /**
     * retrieve the fixList
     */
    public JList getFixList() {
        return fixList;
    }

    /**
     * retrieve the tree
     */
    public JTree getTree() {
        return tree;
    }

    /**
     * Capture mouse motion event
     */
    private class TreeMouseListener extends MouseMotionAdapter {
        public void mouseMoved( MouseEvent e ) {
            TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
            tree.setSelectionPath( path );
        }
    }

    /**
     * Capture keylistener event
     */
    private class KeyExpandListener extends KeyAdapter {
        public void keyPressed( KeyEvent e ) {
            if ( e.getKeyCode() == KeyEvent.VK_LEFT ) {
                TreePath tp = tree.getSelectionPath();
                tree.collapsePath( tp );
            }
            if ( e.getKeyCode() == KeyEvent.VK_RIGHT ) {
                TreePath tp = tree.getSelectionPath();
                tree.expandPath( tp );
            }
        }
    }

    /**
     * Capture mouse click event
     */
    private class TreeClickListener extends MouseAdapter {
        public void mouseClicked( MouseEvent e ) {
            TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
            if ( path != null ) {
                Object obj = path.getLastPathComponent();
                if ( obj != null ) {
                    setSelectedItem( obj );
                    hidePopup();
                }
            }
        }
    }

    /**
     * Capture mouse motion values
     */
    private class ListMouseListener extends MouseMotionAdapter {
        public void mouseMoved( MouseEvent e ) {
            JList list = ( JList ) e.getSource();
            int index = list.locationToIndex( e.getPoint() );
            list.setSelectedIndex( index );
        }
    }

    /**
     * Capture mouse click event
     */
    private class ListClickListener extends MouseAdapter {
        public void mouseClicked( MouseEvent e ) {
            JList list = ( JList ) e.getSource();
            int index = list.locationToIndex( e.getPoint() );
            // Combo indices list tree rows before list entries when the list is below, so a list
            // index is shifted by the count of visible tree rows; with 5 rows, list entry 0
            // becomes combo index 5.
            if ( fixListBelow ) {
                index += tree.getRowCount();

            }
            setSelectedIndex( index );
            hidePopup();
        }
    }

    /**
     * Only one selection is possible, selecting the other one deselects all the other ones.
     */
    private class SingleSelectionListener implements ListSelectionListener, TreeSelectionListener {

        public void valueChanged( ListSelectionEvent e ) {
            // Intermediate events during a drag are ignored; only the final list selection clears
            // the tree.
            if ( e.getValueIsAdjusting() )
                return;
            if ( fixList.getSelectedIndex() >= 0 )
                tree.clearSelection();
        }

        public void valueChanged( TreeSelectionEvent e ) {
            // A cleared tree selection leaves the list alone, so clearing one component never
            // wipes the other.
            if ( tree.getSelectionPath() != null )
                fixList.clearSelection();
        }
    }
}
