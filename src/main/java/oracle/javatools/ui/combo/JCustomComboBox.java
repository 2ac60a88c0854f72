package oracle.javatools.ui.combo;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class JCustomComboBox extends JComboBox {
  private JComponent _popupComponent;
  public void setPopupComponent(JComponent c) { _popupComponent = c; }
  public JComponent getPopupComponent() { return _popupComponent; }
  protected void updatePopupPreferredSize() {}
}
