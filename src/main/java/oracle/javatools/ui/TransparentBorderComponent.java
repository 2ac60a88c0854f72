package oracle.javatools.ui;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel that paints its background only inside its border's insets, so that what its border
 * leaves unpainted, such as a drop shadow's edge, shows the parent's background.
 */
public class TransparentBorderComponent extends JPanel {

  public TransparentBorderComponent() {
    // Not opaque, so the parent paints behind it and the fill below covers only the area inside
    // the border.
    setOpaque(false);
  }

  protected void paintComponent(Graphics g) {
    Insets insets = getInsets();
    g.setColor(getBackground());
    g.fillRect(insets.left, insets.top, getWidth() - insets.left - insets.right,
               getHeight() - insets.top - insets.bottom);
    super.paintComponent(g);
  }
}
