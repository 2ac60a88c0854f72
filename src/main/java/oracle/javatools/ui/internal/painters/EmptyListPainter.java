package oracle.javatools.ui.internal.painters;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javax.swing.JList;
import javax.swing.UIManager;

/**
 * Paints a list and, while its model is empty, a message centred over it in a greyed colour.
 */
public class EmptyListPainter<V extends JList> implements Painter<V> {
  private String text;

  public EmptyListPainter(String text) {
    this.text = text;
  }

  public void paint(Graphics2D g, PainterComponent<V> c) {
    // The list is painted first, so the message lies on top of it.
    c.paint(g);
    if (c.getView().getModel().getSize() == 0) {
      g.setFont(c.getView().getFont());
      g.setColor(UIManager.getColor("textInactiveText"));
      FontMetrics fm = g.getFontMetrics();
      // Centres the text box; the baseline is the box top plus the ascent. A height of 100, font
      // height 16 and ascent 12 give a baseline of 54.
      g.drawString(text, (c.getWidth() - fm.stringWidth(text)) / 2,
                   (c.getHeight() - fm.getHeight()) / 2 + fm.getAscent());
    }
  }
}
