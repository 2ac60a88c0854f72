package oracle.javatools.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The title bar of a {@link HeaderPanel}: a title sized by its level, a disclosure toggle that flips
 * the "expanded" property (clicking the title does too), greyed rollup text shown only while
 * collapsed, and small borderless buttons for actions at the right end.
 */
public class Header extends JPanel {

  /**
   * Title sizes from the largest (PAGE, underlined) down to SUBSUB; DIALOG is a bold title followed
   * by a line filling the rest of the row.
   */
  public enum Level { PAGE, SUB, SUBSUB, DIALOG }

  private static final Color TITLE_COLOR = new Color(0x2B, 0x4A, 0x7A);
  /**
   * Points added to the label font, indexed by Level ordinal: PAGE +6, SUB +3, SUBSUB +1, DIALOG
   * +0. The order must match the enum.
   */
  private static final int[] GROW = { 6, 3, 1, 0 };

  final JButton _toggle = flat(new JButton(new ToggleIcon()));
  final JLabel _title = new JLabel();
  final JLabel _rollup = new JLabel();
  /**
   * The glue takes the spare width; a DIALOG header draws its line across it.
   */
  private final Component _glue = Box.createHorizontalGlue();
  private Level _level;
  private boolean _expanded = true;
  private boolean _toggleAtRight;

  public Header() {
    setOpaque(false);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    _toggle.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setExpanded(!_expanded);
      }
    });
    _title.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        setExpanded(!_expanded);
      }
    });
    _title.setForeground(TITLE_COLOR);
    _title.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    _rollup.setForeground(Color.GRAY);
    _rollup.setFont(_rollup.getFont().deriveFont(Font.PLAIN));
    _rollup.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
    _rollup.setVisible(false);
    add(_toggle);
    add(_title);
    add(_rollup);
    add(_glue);
    // Also gives the title its first font, which depends on the level.
    setLevel(Level.SUB);
  }

  public void setText(String text) {
    _title.setText(text);
  }

  public void setLevel(Level level) {
    _level = level;
    Font f = UIManager.getFont("Label.font");
    // A 12-point label font gives a bold 15-point SUB title.
    _title.setFont(f.deriveFont(Font.BOLD, f.getSize2D() + GROW[level.ordinal()]));
    revalidate();
    repaint();
  }

  public boolean isExpanded() {
    return _expanded;
  }

  /**
   * Sets whether the header is expanded, firing the "expanded" property change on a change.
   */
  public void setExpanded(boolean expanded) {
    // firePropertyChange skips equal values, so setting the same state notifies no one, though the
    // rollup and toggle are still refreshed.
    boolean old = _expanded;
    _expanded = expanded;
    _rollup.setVisible(!expanded);
    _toggle.repaint();
    firePropertyChange("expanded", old, expanded);
  }

  /**
   * Sets the greyed text shown after the title while the header is collapsed.
   */
  public void setRollupStatusText(String text) {
    _rollup.setText(text);
  }

  /**
   * Adds a small borderless button at the right end that runs the action; it shows only the
   * action's icon when the action's name is empty.
   */
  public void addActionControl(Action action) {
    // Index -1 appends. With the toggle at the right end, the button goes just before it, so the
    // toggle stays last.
    add(flat(new JButton(action)), _toggleAtRight ? getComponentCount() - 1 : -1);
    revalidate();
  }

  /** Puts the disclosure toggle at the right end of the row instead of the left. */
  void setToggleAtRight(boolean right) {
    _toggleAtRight = right;
    remove(_toggle);
    // The toggle goes first for the left end, or last for the right end.
    add(_toggle, right ? -1 : 0);
    revalidate();
    repaint();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(Colors.FLAT_EDITOR_BORDER);
    if (_level == Level.PAGE) {
      // An underline along the bottom pixel row.
      g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    } else if (_level == Level.DIALOG && _glue.getWidth() > 8) {
      int y = _title.getY() + _title.getHeight() / 2;
      g.drawLine(_glue.getX() + 4, y, _glue.getX() + _glue.getWidth() - 4, y);
    }
  }

  private static JButton flat(JButton b) {
    b.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    // No fill and no focus ring, so only the icon or text shows over the header.
    b.setContentAreaFilled(false);
    b.setFocusPainted(false);
    return b;
  }

  /** A small triangle: down while expanded, else pointing away from the row's end it sits at. */
  private class ToggleIcon implements Icon {

    public int getIconWidth() {
      return 9;
    }

    public int getIconHeight() {
      return 9;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(TITLE_COLOR);
      // Within the 9x9 box: down while expanded, else pointing right with the toggle at left, or
      // left with it at right.
      if (_expanded)
        g.fillPolygon(new int[] { x, x + 8, x + 4 }, new int[] { y + 2, y + 2, y + 6 }, 3);
      else if (_toggleAtRight)
        g.fillPolygon(new int[] { x + 6, x + 6, x + 2 }, new int[] { y, y + 8, y + 4 }, 3);
      else
        g.fillPolygon(new int[] { x + 2, x + 2, x + 6 }, new int[] { y, y + 8, y + 4 }, 3);
    }
  }
}
