package oracle.javatools.ui.internal.painters;

import java.awt.Graphics2D;

public class BlurPainter implements Painter {
  public BlurPainter(int value) {}
  public void setBlur(int blur) {}
  public void paint(Graphics2D g, PainterComponent c) { c.paint(g); }
}
