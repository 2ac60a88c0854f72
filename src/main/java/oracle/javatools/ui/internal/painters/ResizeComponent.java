/*
 * Wraps a component so that dragging a small panel in its bottom-right corner changes the wrapped
 * view's preferred size, with ResizePainter drawing the grip lines. A press in the corner records
 * the offset from the pointer to the corner, each drag adds that offset to the pointer to get the
 * new size, and a release ends the drag.
 */
package oracle.javatools.ui.internal.painters;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The resize paint component paints the resize triangle in the corner
 * and adds mouse listeners to a corner panel so that dragging it
 * will alter the size of the component within.
 */
public class ResizeComponent extends PainterComponent {
  /**
   * Size of the grip area, shared by all instances.
   */
  private static Dimension resizeD = new Dimension(10,10);
  private JPanel resizePanel;

  private void initFields() {
    resizePanel = new JPanel();
  }

  protected Cursor getCursorAtPoint(Point p) {
    Cursor cursor = null;
    // The point arrives in view coordinates from getCursor and is compared with the corner panel's
    // position, so anything right of and below its top-left corner gets the diagonal resize
    // cursor.
    if (p.x >= resizePanel.getX() &&
        p.y >= resizePanel.getY()) {
      cursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
    } else {
      cursor = super.getCursorAtPoint(p);
    }
    return cursor;
  }
  
  public ResizeComponent(JComponent componentToResize) {
    super(componentToResize);
    initFields();
    setPainter(new ResizePainter());
    ResizeMouseListener ml = new ResizeMouseListener();
    resizePanel = new JPanel();
    resizePanel.setSize(resizeD);
    resizePanel.addMouseListener(ml);
    resizePanel.addMouseMotionListener(ml);
    // Added at index 0 so the corner panel lies above the view and the glass pane and receives the
    // mouse first.
    add(resizePanel, 0);
  }


  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    // Keeps the corner panel flush with the bottom-right edge whenever the component is moved or
    // resized.
    resizePanel.setLocation(getWidth() - resizeD.width, getHeight() - resizeD.height);
  }

  private class ResizeMouseListener extends MouseAdapter implements MouseMotionListener {

    /**
     * Offset from the press point to the bottom-right corner; null when no drag is in progress.
     */
    private Dimension d;

    private void initState() {
      d = null;
    }
    
    public void mouseMoved(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
      Point p = SwingUtilities.convertPoint(resizePanel, me.getPoint(), ResizeComponent.this);
      if (p.x >= ResizeComponent.this.getWidth() - resizeD.width &&
          p.y >= ResizeComponent.this.getHeight() - resizeD.height) {
        // Example: in a 200×100 component a press at (195,95) stores (5,5), so the edge stays that
        // far from the pointer while dragging.
        d = new Dimension(ResizeComponent.this.getWidth() - p.x, ResizeComponent.this.getHeight() - p.y);
      }
    }

    public void mouseReleased(MouseEvent me) {
      d = null;
    }
    
    
    public void mouseDragged(MouseEvent me) {
      if (d != null) {
        Point p = SwingUtilities.convertPoint(resizePanel, me.getPoint(), ResizeComponent.this);
        // The target size is clamped between this component's minimum and maximum, which come from
        // the view, and becomes the view's preferred size; revalidate then lays the component out
        // again. Continuing the example, dragging to (250,120) asks for 255×125 before clamping.
        ResizeComponent.this.setPreferredSize(new Dimension(p.x+d.width, p.y+d.height));
        Dimension minSize = ResizeComponent.this.getMinimumSize();
        Dimension maxSize = ResizeComponent.this.getMaximumSize();
        Dimension newD = new Dimension(Math.max(p.x+d.width, minSize.width),
                                       Math.max(p.y+d.height, minSize.height));
        newD = new Dimension(Math.min(newD.width, maxSize.width),
                             Math.min(newD.height, maxSize.height));
        ResizeComponent.this.getView().setPreferredSize(newD);
        ResizeComponent.this.revalidate();
      }
    }

    private ResizeMouseListener() {
      initState();
    }
  }


}
