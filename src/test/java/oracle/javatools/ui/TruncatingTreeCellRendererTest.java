package oracle.javatools.ui;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import oracle.javatools.ui.internal.DemoTabs;

import org.junit.Test;

public class TruncatingTreeCellRendererTest {

  /**
   * Lays the pane out at the width, twice to take up the rows as measured again, and returns each
   * row's text as rendered, mapped to the row's right edge.
   */
  private static Map<String, Integer> rows(final JScrollPane sp, final int width) throws Exception {
    Callable<Map<String, Integer>> layout = new Callable<Map<String, Integer>>() {
      public Map<String, Integer> call() {
        sp.setSize(width, 200);
        sp.doLayout();
        sp.getViewport().doLayout();
        JTree tree = (JTree)sp.getViewport().getView();
        Map<String, Integer> rows = new LinkedHashMap<String, Integer>();
        for (int row = 0; row < tree.getRowCount(); row++) {
          Object value = tree.getPathForRow(row).getLastPathComponent();
          // Each row is rendered afresh as not selected, not expanded, a leaf and without focus,
          // so the text is what the renderer gives at the current width.
          JLabel label = (JLabel)tree.getCellRenderer().getTreeCellRendererComponent(tree, value, false, false, true, row, false);
          // Keyed by rendered text, so rows with equal text would share one entry; the
          // LinkedHashMap keeps row order.
          rows.put(label.getText(), (int)tree.getRowBounds(row).getMaxX());
        }
        return rows;
      }
    };
    DemoTabs.onEdt(layout);
    return DemoTabs.onEdt(layout);
  }

  @Test
  public void demoTreeCutsLongRowsWhenNarrowAndShowsThemWholeWhenWide() throws Exception {
    JScrollPane sp = (JScrollPane)DemoTabs.create("createTruncatingTreeRenderer");
    // The first row in tree order is the one expected to be cut at 120 pixels.
    Map.Entry<String, Integer> first = rows(sp, 120).entrySet().iterator().next();
    assertTrue(first.getKey().endsWith("...") && first.getValue() <= 120);
    assertTrue(rows(sp, 600).containsKey("GetStockDailyValuesByValueXML"));
  }

  @Test
  public void cutRowsEndJustInsideTheVisibleWidthAndShortRowsStayWhole() throws Exception {
    JScrollPane sp = DemoTabs.onEdt(new Callable<JScrollPane>() {
      public JScrollPane call() {
        JTree tree = new JTree();
        tree.setCellRenderer(new TruncatingTreeCellRenderer<Object>());
        // getRowCount grows as rows expand, so this loop also reaches rows revealed by earlier
        // expansions.
        for (int row = 0; row < tree.getRowCount(); row++) {
          tree.expandRow(row);
        }
        // With no scroll bars the viewport gets the whole set width.
        return new JScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      }
    });
    // Before the tree has a visible width nothing is cut.
    assertTrue(rows(sp, 0).containsKey("basketball"));
    Map<String, Integer> rows = rows(sp, 110);
    assertTrue(rows.containsKey("colors"));
    // "basketball" is one level deeper than "colors", so it runs past the edge and is cut.
    String cut = new ArrayList<String>(rows.keySet()).get(7);
    assertTrue(cut, cut.endsWith("...") && "basketball".startsWith(cut.substring(0, cut.length() - 3)));
    for (Map.Entry<String, Integer> row : rows.entrySet()) {
      // A cut row is cut no more than it needs: one more letter would not have fitted.
      assertTrue(row.getKey(), row.getValue() <= 110 && (!row.getKey().endsWith("...") || row.getValue() > 110 - 12));
    }
  }
}
