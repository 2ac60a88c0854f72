package oracle.javatools.ui.internal.painters;

import java.awt.Graphics2D;

public class EmptyListPainter implements Painter {
  public EmptyListPainter(String value) {}

  public void paint(Graphics2D g, PainterComponent c) { c.paint(g); }
}
