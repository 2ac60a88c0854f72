/*
 * Builds the resizeables demo tab at 1000 by 1000 and resizes its first painter layer by sending
 * press, drag and release events to the layer's first child, the corner handle. The tab is laid
 * out again after each drag. A drag of 20 by 10 must grow the layer by exactly that. The view must
 * fill the layer, with the 10-pixel handle at its right edge. Large drags in either direction must
 * stop at 400 by 240 and at 100 by 60.
 */
package oracle.javatools.ui.internal.painters;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class ResizeablesTabTest {

  /** Drags the corner panel by dx, dy through its own listeners, then lays the tab out again. */
  private static void drag(Container tab, PainterComponent rc, int dx, int dy) {
    Component corner = rc.getComponent(0);
    // All three events use the handle's own coordinates, starting at 5,5, so the drag distance is
    // just dx, dy: dx 20 drags to x 25.
    corner.dispatchEvent(new MouseEvent(corner, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
    corner.dispatchEvent(new MouseEvent(corner, MouseEvent.MOUSE_DRAGGED, 0, 0, 5 + dx, 5 + dy, 1, false));
    corner.dispatchEvent(new MouseEvent(corner, MouseEvent.MOUSE_RELEASED, 0, 0, 5 + dx, 5 + dy, 1, false));
    // Lays the tab out again so the sizes read afterwards reflect the drag.
    PaintersTabTest.layOut(tab);
  }

  @Test
  public void draggingTheCornerResizesWithinTheViewsLimits() throws Exception {
    final Container tab = (Container)DemoTabs.create("createResizeables");
    DemoTabs.onEdt(new Callable<Void>() {
      public Void call() {
        tab.setSize(1000, 1000);
        PaintersTabTest.layOut(tab);
        PainterComponent rc = (PainterComponent)tab.getComponent(0);
        Dimension start = rc.getSize();
        drag(tab, rc, 20, 10);
        assertEquals(new Dimension(start.width + 20, start.height + 10), rc.getSize());
        // The view fills the component; the corner panel keeps its own size at the corner.
        assertEquals(rc.getSize(), rc.getView().getSize());
        assertEquals(rc.getWidth() - 10, rc.getComponent(0).getX());
        assertEquals(new Dimension(10, 10), rc.getComponent(0).getSize());
        drag(tab, rc, 900, 900);
        assertEquals(new Dimension(400, 240), rc.getSize());
        drag(tab, rc, -900, -900);
        assertEquals(new Dimension(100, 60), rc.getSize());
        return null;
      }
    });
  }
}
