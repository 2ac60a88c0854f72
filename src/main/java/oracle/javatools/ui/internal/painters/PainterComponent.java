/*
 * Shows a view component inside a wrapper whose painting can be handed to a Painter, while
 * preferred, minimum and maximum sizes and the cursor are taken from the view. During painting a
 * flag is set while the painter runs, so that when the painter calls back into paint, the view
 * paints itself instead of looping back to the painter. A transparent panel is kept in front of
 * the view.
 */
package oracle.javatools.ui.internal.painters;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Using a General Painter to paint for a particular JComponent.
 * The view will be the delegate of all the size and painting routines.
 */
public class PainterComponent<V extends JComponent> extends JComponent {

  private V view;
  private Painter<V> painter;
  private JPanel glassPane;
  /**
   * True only while the painter is running; see paint.
   */
  private boolean painterPainting;
  /**
   * Guards getCursor against reentry while a lookup is under way.
   */
  private boolean findingCursor;

  private void initFields() {
    glassPane = new JPanel();
    painterPainting = false;
    findingCursor   = false;
    
  }

  public PainterComponent() {
    this(null);
  }

  /**
   * A null view adds nothing; a view must be set before the component is shown.
   */
  public PainterComponent(V view) {
    this(view, null);
  }

  public PainterComponent(V view, Painter<V> painter) {
    initFields();
    setOpaque(true);
    glassPane.setOpaque(false);
    setView(view);
    setPainter(painter);
  }


  public void setView(V view) {
    this.view = view;
    // Children are replaced on each call; the glass pane goes in at index 0, which Swing treats as
    // topmost.
    setLayout(new DelegatingLayout(view, glassPane));
    removeAll();
    if (view != null) {
      add(view);
    }
    add(glassPane, 0);
  }

  public void setPainter(Painter<V> painter) {
    this.painter = painter;
  }
  
  public Painter getPainter() {
    return painter;
  }
  
  public V getView() {
    return view;
  }

  /**
   * False because the glass pane overlaps the view, so Swing must paint the children back to
   * front.
   */
  public boolean isOptimizedDrawingEnabled()
  {
    return false;
  }

  public void paint(Graphics g) {
    // With no painter, or on the painter's own call back into paint, only the view is drawn, into
    // the same Graphics.
    if (!painterPainting && painter != null) {
      if (isOpaque()) {
        g.setColor(view.getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
      painterPainting = true;
      painter.paint((Graphics2D)g, this);
      painterPainting = false;
    } else {
      view.paint(g);
    }
  }

  public Dimension getPreferredSize() {
    return view.getPreferredSize();
  }

  public Dimension getMinimumSize() {
    return view.getMinimumSize();
  }

  public Dimension getMaximumSize() {
    return view.getMaximumSize();
  }


  public Cursor getCursor() {
    Cursor cursor = null;
    if (!findingCursor) {
      // A child with no cursor of its own asks its parent, which can lead back here; during such
      // reentry the lookup is skipped and the inherited cursor is returned.
      findingCursor = true;
      try {
        final PointerInfo pi = MouseInfo.getPointerInfo();
        if (pi != null) {
          final Point viewP = pi.getLocation();
          // The screen point is converted into the view's coordinates, so getCursorAtPoint
          // receives view coordinates.
          SwingUtilities.convertPointFromScreen(viewP, getView());
          cursor = getCursorAtPoint(viewP);
        }
      } finally {
        findingCursor = false;
      }
    }
    if (cursor == null) {
      cursor = super.getCursor();
    }
    return cursor;
  }

  protected Cursor getCursorAtPoint(Point p) {
    Cursor cursor;
    // Null when no component of the view lies at the point, which makes getCursor fall back to the
    // inherited cursor.
    final Component c = SwingUtilities.getDeepestComponentAt(getView(), p.x, p.y);
    if (c != null) {
      cursor = c.getCursor();
    } else {
      cursor = null;
    }
    return cursor;
  }
}
