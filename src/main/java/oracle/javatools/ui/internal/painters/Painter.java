/*
 * Decorates a view's painting: implementations call c.paint and draw around it.
 */
package oracle.javatools.ui.internal.painters;

import java.awt.Graphics2D;

import javax.swing.JComponent;

public interface Painter<V extends JComponent> {
  void paint(Graphics2D g, PainterComponent<V> c);
}
