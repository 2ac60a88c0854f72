package oracle.javatools.ui.combo;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Combo box whose popup shows a component of its own instead of the usual list. The look and
 * feel's combo UI is kept; only the content of that UI's popup is swapped, again after each
 * updateUI. The popup opens just below the combo at the component's preferred size.
 */
public class JCustomComboBox extends JComboBox {
  private JComponent _popupComponent;

  /**
   * Sets the component the popup shows in place of the list.
   * @param popupComponent
   */
  public void setPopupComponent(JComponent popupComponent) {
    _popupComponent = popupComponent;
    // Takes effect on the current UI's popup at once.
    _installPopupComponent();
  }

  public JComponent getPopupComponent() {
    return _popupComponent;
  }

  public void updateUI() {
    super.updateUI();
    // The popup component lies outside the combo's own component tree, so it is brought to the
    // new look and feel here. The JComboBox constructor calls this before it is set.
    if(_popupComponent != null) {
      SwingUtilities.updateComponentTreeUI(_popupComponent);
      _installPopupComponent();
    }
  }

  /**
   * Basic-derived combo UIs give their popup, a JPopupMenu holding the list's scroll pane, as
   * accessible child 0. Its only child becomes the popup component; the UI's list stays behind
   * it unseen, still tracking the model.
   */
  private void _installPopupComponent() {
    Object popup = getUI().getAccessibleChild(this, 0);
    // Any other popup, as from a UI not derived from Basic, is left as it is.
    if(popup instanceof JPopupMenu) {
      JPopupMenu menu = (JPopupMenu)popup;
      // Drops the previous content, the list's scroll pane or an earlier popup component.
      menu.removeAll();
      menu.add(_popupComponent);
    }
  }
}
