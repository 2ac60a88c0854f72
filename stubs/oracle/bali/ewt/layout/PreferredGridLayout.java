/*
 * Stand-in for the outside grid layout of the same name, which can't be had. It does real layout:
 * children fill a grid row by row, each column as wide as its widest child's preferred width and
 * each row as tall as its tallest; the extra width goes to one column and the extra height to one
 * row (-1: none); short of width, the columns shrink from the right down to their minimum widths.
 */
package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class PreferredGridLayout implements LayoutManager {

  private final int _rows;
  private final int _columns;
  private final int _hgap;
  private final int _vgap;
  private final int _stretchRow;
  private final int _stretchColumn;

  /**
   * @param rows 0 for as many rows as the children need
   */
  public PreferredGridLayout(Container parent, int rows, int columns, int hgap, int vgap,
                             int stretchRow, int stretchColumn) {
    _rows = rows;
    _columns = columns;
    _hgap = hgap;
    _vgap = vgap;
    _stretchRow = stretchRow;
    _stretchColumn = stretchColumn;
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  private int rowCount(Container parent) {
    int n = parent.getComponentCount();
    return _rows > 0 ? _rows : (n + _columns - 1) / _columns;
  }

  /** Fills widths and heights with the columns' and rows' preferred sizes. */
  private void measure(Container parent, int[] widths, int[] heights) {
    for (int i = 0; i < parent.getComponentCount(); i++) {
      int row = i / _columns;
      if (row >= heights.length)
        break;
      Dimension d = parent.getComponent(i).getPreferredSize();
      widths[i % _columns] = Math.max(widths[i % _columns], d.width);
      heights[row] = Math.max(heights[row], d.height);
    }
  }

  private static int sum(int[] values, int gap) {
    int total = 0;
    for (int v : values)
      total += v;
    return total + Math.max(0, values.length - 1) * gap;
  }

  public Dimension preferredLayoutSize(Container parent) {
    int[] widths = new int[_columns];
    int[] heights = new int[rowCount(parent)];
    measure(parent, widths, heights);
    Insets in = parent.getInsets();
    return new Dimension(sum(widths, _hgap) + in.left + in.right, sum(heights, _vgap) + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    int[] widths = new int[_columns];
    int[] heights = new int[rowCount(parent)];
    measure(parent, widths, heights);
    Insets in = parent.getInsets();
    int extraW = parent.getWidth() - in.left - in.right - sum(widths, _hgap);
    int extraH = parent.getHeight() - in.top - in.bottom - sum(heights, _vgap);
    if (_stretchColumn >= 0 && _stretchColumn < widths.length && extraW > 0)
      widths[_stretchColumn] += extraW;
    // Short of width, the columns give it up from the right, each down to its widest child's
    // minimum width.
    for (int col = _columns - 1; col >= 0 && extraW < 0; col--) {
      int min = 0;
      for (int i = col; i < parent.getComponentCount(); i += _columns)
        min = Math.max(min, parent.getComponent(i).getMinimumSize().width);
      int cut = Math.min(-extraW, Math.max(0, widths[col] - min));
      widths[col] -= cut;
      extraW += cut;
    }
    if (_stretchRow >= 0 && _stretchRow < heights.length && extraH > 0)
      heights[_stretchRow] += extraH;
    int y = in.top;
    for (int row = 0; row < heights.length; row++) {
      int x = in.left;
      for (int col = 0; col < _columns; col++) {
        int i = row * _columns + col;
        if (i < parent.getComponentCount())
          parent.getComponent(i).setBounds(x, y, widths[col], heights[row]);
        x += widths[col] + _hgap;
      }
      y += heights[row] + _vgap;
    }
  }
}
