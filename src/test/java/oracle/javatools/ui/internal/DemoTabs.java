package oracle.javatools.ui.internal;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.olaf2.OracleLookAndFeel;

/**
 * Test helper: builds one of UICDemo's tabs through its own private factory method, under the
 * look and feel the demo installs, and runs code on the event thread.
 */
public final class DemoTabs {

  private DemoTabs() {
  }

  /** Builds the demo tab made by UICDemo's private static method of that name. */
  public static Component create(final String factoryMethod) throws Exception {
    return onEdt(new Callable<Component>() {
      public Component call() throws Exception {
        // Set on the event thread before the factory runs, so the tab's components take their UI
        // from it.
        if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
          UIManager.setLookAndFeel(new OracleLookAndFeel());
        Method m = UICDemo.class.getDeclaredMethod(factoryMethod);
        // The factory methods are private to UICDemo.
        m.setAccessible(true);
        return (Component)m.invoke(null);
      }
    });
  }

  /** Every component of the type under c, c included, in depth-first order. */
  public static <T> List<T> findAll(Component c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    // c itself comes first, then each child's subtree in order.
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents())
        found.addAll(findAll(child, type));
    return found;
  }

  /** Runs the call on the event dispatch thread and returns its result, rethrowing its failure. */
  public static <T> T onEdt(final Callable<T> call) throws Exception {
    final AtomicReference<T> result = new AtomicReference<T>();
    final AtomicReference<Exception> failure = new AtomicReference<Exception>();
    // invokeAndWait throws an Error when called on the event thread, so onEdt must never be called
    // from inside another onEdt call.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          result.set(call.call());
        } catch (Exception e) {
          // Only exceptions are caught; an Error such as a failed assertion leaves invokeAndWait
          // wrapped in an InvocationTargetException.
          failure.set(e);
        }
      }
    });
    if (failure.get() != null)
      throw failure.get();
    return result.get();
  }
}
