package oracle.javatools.ui.combo;

import javax.swing.ListCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * A renderer for both the popup's tree and the closed combo, as JTreeCombo.setTreeComboRenderer
 * hands it to both.
 */
public interface TreeComboRenderer extends TreeCellRenderer, ListCellRenderer {
}
