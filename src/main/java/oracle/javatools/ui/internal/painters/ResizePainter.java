/*
 * Draws the view and then a grip of three diagonal strokes in the bottom-right corner of the
 * component.
 */
package oracle.javatools.ui.internal.painters;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.UIManager;

/**
 * The resize painter paints the triangle in the resize corner of
 * the view
 */
final class ResizePainter implements Painter {
  public ResizePainter() {}

  public void paint(Graphics2D g, PainterComponent paintComp) {
    // Called while PainterComponent's painting flag is set, so this paints the view instead of
    // recursing back into the painter.
    paintComp.paint(g);
    Stroke wideStroke = new BasicStroke(1.0f);
    Stroke thinStroke = new BasicStroke(0.5f);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (int i = 1; i <=3; i++) {
      g.setColor(UIManager.getColor("controlDkShadow"));
      g.setStroke(wideStroke);
      g.drawLine(paintComp.getWidth() - (i*4), paintComp.getHeight() -2,
                 paintComp.getWidth() - 2, paintComp.getHeight() - (i*4));
      g.setColor(UIManager.getColor("controlDkShadow").darker());
      g.setStroke(thinStroke);
      g.drawLine(paintComp.getWidth() - (i*4), paintComp.getHeight() -2,
                 paintComp.getWidth() - 2, paintComp.getHeight() - (i*4));
    }
  }
}
