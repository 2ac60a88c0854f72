package oracle.javatools.ui.border;

import javax.swing.border.EmptyBorder;

public class ShadowBorder extends EmptyBorder {
  public ShadowBorder() { super(0, 0, 0, 0); }
}
