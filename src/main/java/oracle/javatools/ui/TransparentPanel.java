package oracle.javatools.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel that is not opaque, so whatever lies behind it shows through.
 */
public class TransparentPanel extends JPanel {

  public TransparentPanel() {
    setOpaque(false);
  }

  public TransparentPanel(LayoutManager layout) {
    super(layout);
    // Both constructors clear opacity, so every instance is see-through.
    setOpaque(false);
  }
}
