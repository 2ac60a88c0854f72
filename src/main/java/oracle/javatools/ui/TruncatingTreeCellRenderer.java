package oracle.javatools.ui;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TruncatingTreeCellRenderer<T> extends DefaultTreeCellRenderer {
  protected String getText(JTree tree, T value, boolean selected, boolean expanded, boolean leaf, int row) { return null; }
  protected Icon getIcon(JTree tree, T value, boolean selected, boolean expanded, boolean leaf, int row) { return null; }
}
