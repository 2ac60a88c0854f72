package oracle.javatools.ui.internal.painters;

import java.awt.Graphics2D;

public class AlphaPainter implements Painter {
  public AlphaPainter(float value) {}

  public void paint(Graphics2D g, PainterComponent c) { c.paint(g); }
}
