package oracle.javatools.ui;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree cell renderer that cuts each row's text with "..." so that the row ends at the right edge
 * of the tree's visible area, and cuts the rows again when that width changes. Subclasses give
 * each row's text and icon by overriding {@link #getText} and {@link #getIcon}.
 *
 * @param <T> the type of the tree's nodes
 */
public class TruncatingTreeCellRenderer<T> extends DefaultTreeCellRenderer {

  private static final String ELLIPSIS = "...";

  /** The tree whose visible width is watched. */
  private JTree _tree;

  /**
   * Gives the row's text and icon, the text cut to the tree's visible width.
   */
  @SuppressWarnings("unchecked")
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                boolean leaf, int row, boolean hasFocus) {
    // The superclass sets colours, font and default text; the text and icon are replaced below.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    // Each new tree is watched from the first row it asks for.
    if (tree != _tree) {
      watch(tree);
    }
    // The cast is unchecked; T stands for the type of the tree's nodes.
    T node = (T)value;
    setIcon(getIcon(tree, node, selected, expanded, leaf, row));
    String text = getText(tree, node, selected, expanded, leaf, row);
    setText(text);

    // Nothing is cut before the tree has a visible width.
    Rectangle visible = tree.getVisibleRect();
    if (visible.width > 0) {
      BasicTreeUI ui = (BasicTreeUI)tree.getUI();
      // The row's x, worked out as BasicTreeUI places rows: one indent per level, the hidden root
      // taking one level off and root handles adding one.
      int offset = (tree.isRootVisible() ? 0 : -1) + (tree.getShowsRootHandles() ? 1 : 0);
      int indent = ui.getLeftChildIndent() + ui.getRightChildIndent();
      int x = tree.getInsets().left + indent * (depth(tree, value, row) + offset);
      // Pixels by which the whole label, icon and gap included, passes the visible right edge.
      int over = getPreferredSize().width - (visible.x + visible.width - x);
      if (over > 0) {
        FontMetrics fm = getFontMetrics(getFont());
        // The width the text may take once the overflow is removed.
        int room = fm.stringWidth(text) - over;
        int n = text.length();
        // Drops characters until the prefix plus "..." fits; at worst only "..." is left.
        while (n > 0 && fm.stringWidth(text.substring(0, n) + ELLIPSIS) > room) {
          n--;
        }
        setText(text.substring(0, n) + ELLIPSIS);
      }
    }
    return this;
  }

  /**
   * Returns the row's text; by default the tree's own text for the value.
   */
  protected String getText(JTree tree, T value, boolean selected, boolean expanded, boolean leaf, int row) {
    // hasFocus here is the renderer's own field, set by the superclass for this row.
    return tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
  }

  /**
   * Returns the row's icon, or null for none; by default the leaf, open or closed icon.
   */
  protected Icon getIcon(JTree tree, T value, boolean selected, boolean expanded, boolean leaf, int row) {
    return leaf ? getLeafIcon() : expanded ? getOpenIcon() : getClosedIcon();
  }

  /**
   * The value's depth below the root: from its parents for a TreeNode, which is right even while
   * the tree is still placing the rows, otherwise from the row's path.
   */
  private static int depth(JTree tree, Object value, int row) {
    int depth = 0;
    if (value instanceof TreeNode) {
      // Counts ancestors, so the root has depth 0.
      for (TreeNode n = ((TreeNode)value).getParent(); n != null; n = n.getParent()) {
        depth++;
      }
    } else {
      TreePath path = tree.getPathForRow(row);
      // A row without a path counts as depth 0.
      depth = path == null ? 0 : path.getPathCount() - 1;
    }
    return depth;
  }

  /**
   * Makes the tree measure its rows again whenever its visible width changes, from its own size
   * or an enclosing one such as a scroll pane's viewport.
   */
  private void watch(final JTree tree) {
    _tree = tree;
    // One watcher hears both the tree's own resizes and its ancestors'.
    class Watcher extends ComponentAdapter implements HierarchyBoundsListener {
      /** The visible width the rows were last measured for. */
      private int _width;

      public void componentResized(ComponentEvent e) {
        check();
      }

      public void ancestorResized(HierarchyEvent e) {
        check();
      }

      public void ancestorMoved(HierarchyEvent e) {
      }

      private void check() {
        int width = tree.getVisibleRect().width;
        // Only a real change of width resets the rows, since a reset measures every row again.
        if (width != _width) {
          _width = width;
          // Setting the indent again makes the tree UI forget every row's size.
          BasicTreeUI ui = (BasicTreeUI)tree.getUI();
          ui.setLeftChildIndent(ui.getLeftChildIndent());
        }
      }
    }
    Watcher watcher = new Watcher();
    tree.addComponentListener(watcher);
    tree.addHierarchyBoundsListener(watcher);
  }
}
