package oracle.javatools.ui.combo;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * JCustomComboBox subclass that provides a specific combobox that has
 *  a customized TreeCellRenderer of that of the main combobox (default "provided" JTree TreeCellRenderer )
 *
 */
public class JTreeCombo extends JCustomComboBox {
    // jtree used within drop down
    private JTree tree;

    // scroll pane for tree
    private JScrollPane sp;

    // Minimum size used as the minimum size of the dropdown
    private Dimension minSize = new Dimension( 160, 200 );

    // maximum size used as maximum size of the dropdowne
    private Dimension maxSize = new Dimension( 360, 400 );

    /**
     * Create default instance of tree combobox
     */
    public JTreeCombo() {
        init();
        this.setModel( tree.getModel() );
    }

    /**
     * Create default instance of tree combobox
     * @param treeModel  Model of the treecombo
     */
    public JTreeCombo( TreeModel treeModel ) {
        init();
        this.setModel( treeModel );
    }

    /**
     * Set tree and internal combobox model of the tree
     * @param treeModel  Model of the treecombo
     */
    public void setModel( TreeModel treeModel ) {
        // The combo model is built around the tree before the tree gets its new model, so it reads
        // rows from whatever model the tree holds when asked, not a copy taken here.
        TreeComboModel treeComboModel = new TreeComboModel( tree );
        tree.setModel( treeModel );
        super.setModel( treeComboModel );
        // Expanding after the model is set makes every row visible; getRowCount grows as rows
        // expand, so the loop also reaches children of rows it just opened.
        expandAll();
    }

    /**
     * Set specific renderer
     * @param renderer Renderer to set
     */
    public void setTreeComboRenderer( TreeComboRenderer renderer ) {
        tree.setCellRenderer( renderer );
        setRenderer( renderer );
    }

    /**
     * Set rootvisibiliy of the tree in the dropdown
     * @param visible
     */
    public void setRootVisible( boolean visible ) {
        tree.setRootVisible( visible );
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
        // Height is row height times visible rows; with 24 rows of 18 pixels that is 432, clamped
        // below to the maximum of 400.
        Dimension newD = new Dimension( prefW, tree.getRowHeight() * tree.getRowCount() );
        // Clamp to the range from minSize to maxSize; when the minimum exceeds the maximum, the
        // minimum wins because max is applied last.
        newD.width = Math.max( Math.min( newD.width, maxSize.width ), minSize.width );
        newD.height = Math.max( Math.min( newD.height, maxSize.height ), minSize.height );
        // make sure we are at least as big as the combobox
        newD.width = Math.max( newD.width, getWidth() - 2 );
        // The preferred size is set on the viewport, not the scroll pane, so scroll bars appear
        // when the tree is larger than this size.
        sp.getViewport().setPreferredSize( newD );
    }

    @Override
    public void firePopupMenuWillBecomeVisible() {
        // Size is computed just before showing so it reflects rows expanded or collapsed since the
        // last time the popup opened.
        updatePopupPreferredSize();

        // sync the model selection and the selection of the jtree
        Object selObj = getSelectedItem();
        getModel().setSelectedItem( selObj );
        super.firePopupMenuWillBecomeVisible();
    }

    @Override
    public void firePopupMenuWillBecomeInvisible() {
        // The selection left in the tree by hovering or the arrow keys becomes the combo value
        // when the popup closes; an action event fires only when that value actually changes.
        super.firePopupMenuWillBecomeInvisible();
        // Sync back the combo model with the tree selection.
        TreeComboModel comboModel = ( TreeComboModel ) getModel();
        TreePath path = tree.getSelectionPath();
        if ( path != null ) {
            Object lastPathComponent = path.getLastPathComponent();
            if ( lastPathComponent != comboModel.getSelectedItem() ) {
                // The model notifies the combo, which fires the action event itself.
                comboModel.setSelectedItem( lastPathComponent );
            }
        }
    }

    /**
     * Set up the tree, its listeners and the popup scroll pane
     */
    private void init() {
        tree = new JTree();
        tree.addMouseListener( new TreeClickListener() );
        tree.addMouseMotionListener( new TreeMouseListener() );
        // The tree never takes focus, so key presses reach the combo, whose listener expands or
        // collapses the tree.
        tree.setFocusable( false );
        this.addKeyListener( new KeyExpandListener() );
        sp = new JScrollPane( tree, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        sp.setBorder( BorderFactory.createEmptyBorder() );
        this.setPopupComponent( sp );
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

    @Override
    public void updateUI() {
        // do nothing for now
        super.updateUI();
    }

    /**
     * Handle the mouse motion event
     */
    private class TreeMouseListener extends MouseMotionAdapter {
        public void mouseMoved( MouseEvent e ) {
            TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
            // Hovering moves the tree selection to the row under the pointer; over empty space the
            // path is null and the selection is cleared.
            tree.setSelectionPath( path );
        }
    }

    /**
     * Handle the arrow keys
     */
    private class KeyExpandListener extends KeyAdapter {
        public void keyPressed( KeyEvent e ) {
            if ( e.getKeyCode() == KeyEvent.VK_LEFT ) {
                TreePath tp = tree.getSelectionPath();
                // With no selected row the path is null and collapsePath does nothing.
                tree.collapsePath( tp );
            }
            if ( e.getKeyCode() == KeyEvent.VK_RIGHT ) {
                TreePath tp = tree.getSelectionPath();
                tree.expandPath( tp );
            }
        }
    }

    /**
     * Handle the mouse clicked event and select the item in the combobox
     */
    private class TreeClickListener extends  MouseAdapter {
        public void mouseClicked( MouseEvent e ) {
            TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
            if ( path != null ) {
                Object obj = path.getLastPathComponent();

                if ( obj != null ) {
                    // Clicking commits the item at once and closes the popup, so a close event
                    // also finds the tree selection equal to the model value.
                    setSelectedItem( obj );
                    hidePopup();
                }
            }
        }
    }
}
