package oracle.javatools.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.text.DefaultCaret;

/**
 * A transparent panel holding a {@link Header} above a hosted component, with optional help text
 * between them. The help text and the component show only while the header is expanded; expanding
 * and collapsing grow and shrink the panel over a short timer unless animation is switched off.
 */
public class HeaderPanel<T extends Component> extends TransparentPanel {

  /** Where the header's disclosure toggle sits: at the left or at the right end. */
  public enum CollapseMode { COLLAPSE_LEFT, COLLAPSE_RIGHT }

  private static final int INDENT = 15;
  /**
   * STEPS ticks of the 20 ms timer, about 160 ms for a whole expand or collapse.
   */
  private static final int STEPS = 8;
  private static final Border BOX = BorderFactory.createCompoundBorder(
    BorderFactory.createLineBorder(Colors.FLAT_EDITOR_BORDER), BorderFactory.createEmptyBorder(1, 2, 1, 2));

  private final Header _header = new Header();
  private final JTextArea _help = new JTextArea();
  private final Timer _timer = new Timer(20, new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // The content stays shown throughout and shrinks with the panel; only on the last step does
      // it take the header's state.
      if (++_step == STEPS) {
        _timer.stop();
        setContentShown(_header.isExpanded());
      }
      revalidate();
      repaint();
    }
  });
  private T _component;
  private boolean _animationEnabled = true;
  private boolean _indented = true;
  // The animation runs the panel's preferred height from _from to _to in STEPS steps.
  private int _from;
  private int _to;
  private int _step;

  public HeaderPanel() {
    // No layout manager; doLayout and getPreferredSize below place and size the children.
    super(null);
    _help.setLineWrap(true);
    _help.setWrapStyleWord(true);
    _help.setEditable(false);
    _help.setOpaque(false);
    _help.setBorder(BorderFactory.createEmptyBorder(2, 0, 4, 0));
    _help.setVisible(false);
    // The caret stays at the start, or it would scroll an enclosing pane to the end of the text.
    ((DefaultCaret)_help.getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
    add(_header);
    add(_help);
    _header.addPropertyChangeListener("expanded", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        expandedChanged();
      }
    });
  }

  public HeaderPanel(T component) {
    this();
    setHostedComponent(component);
  }

  public Header getHeader() {
    return _header;
  }

  public void setHostedComponent(T component) {
    // Only one hosted component at a time; the previous one is taken out.
    if (_component != null)
      remove(_component);
    _component = component;
    add(component);
    // The new component's visibility follows the header's current state.
    setContentShown(_header.isExpanded());
  }

  /**
   * Sets the help text shown, wrapped, between the header and the component while expanded.
   */
  public void setStaticHelpText(String text) {
    _help.setText(text);
    setContentShown(_header.isExpanded());
  }

  public void setAnimationEnabled(boolean enabled) {
    _animationEnabled = enabled;
  }

  public void setCollapseMode(CollapseMode mode) {
    _header.setToggleAtRight(mode == CollapseMode.COLLAPSE_RIGHT);
  }

  /**
   * Draws the header as a box framed in {@link Colors#FLAT_EDITOR_BORDER}, so a component framed on
   * its other three sides makes one frame with it.
   */
  public void setComponentBorderPainted(boolean painted) {
    _header.setBorder(painted ? BOX : null);
  }

  /**
   * Sets whether the help text and the component are indented under the title, or flush with the
   * header's left edge.
   */
  public void setComponentIndented(boolean indented) {
    _indented = indented;
    revalidate();
  }

  public Dimension getPreferredSize() {
    Insets in = getInsets();
    int width = _header.getPreferredSize().width;
    if (_component != null)
      width = Math.max(width, indent() + _component.getPreferredSize().width);
    // While the timer runs, the height moves linearly: from 40 to 120 over 8 steps gives 50 at
    // step 1.
    int height = _timer.isRunning() ? _from + (_to - _from) * _step / STEPS : height(_header.isExpanded());
    return new Dimension(width + in.left + in.right, height);
  }

  /** A collapsed or moving panel's maximum height is its preferred height. */
  public Dimension getMaximumSize() {
    Dimension d = super.getMaximumSize();
    // Keeps a column layout such as ColumnLayout from stretching the panel while collapsed or
    // animating, so the animated height shows.
    if (!_header.isExpanded() || _timer.isRunning())
      d.height = getPreferredSize().height;
    return d;
  }

  public void doLayout() {
    Insets in = getInsets();
    int width = getWidth() - in.left - in.right;
    int y = in.top + _header.getPreferredSize().height;
    _header.setBounds(in.left, in.top, width, y - in.top);
    int x = in.left + indent();
    width -= indent();
    if (_help.isVisible()) {
      // Wrap the help text to its width; if that changes its height, the panel's height follows.
      int old = _help.getPreferredSize().height;
      // Giving the area its width first makes its preferred height that of the text wrapped at
      // that width.
      _help.setSize(width, old);
      int h = _help.getPreferredSize().height;
      _help.setBounds(x, y, width, h);
      y += h;
      if (h != old) {
        // Revalidated later, so the parent takes up the new height on its next layout pass rather
        // than during this one.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            revalidate();
          }
        });
      }
    }
    if (_component != null)
      _component.setBounds(x, y, width, Math.max(0, getHeight() - in.bottom - y));
  }

  private void expandedChanged() {
    // A new toggle stops any running animation and starts again from the current height.
    _timer.stop();
    // Only a panel on screen animates; any other switches at once.
    if (_animationEnabled && isShowing()) {
      // Starting from the current height, so reversing midway goes on smoothly from where it
      // stands.
      _from = getHeight();
      _to = height(_header.isExpanded());
      _step = 0;
      // The content is shown while the height moves in either direction; the timer hides it at the
      // end of a collapse.
      setContentShown(true);
      _timer.start();
    } else {
      setContentShown(_header.isExpanded());
    }
    repaint();
  }

  private void setContentShown(boolean shown) {
    // Empty help text is never shown and takes no room.
    _help.setVisible(shown && _help.getText().length() > 0);
    if (_component != null)
      _component.setVisible(shown);
    revalidate();
  }

  /** The panel's height with its content shown or not. */
  private int height(boolean expanded) {
    Insets in = getInsets();
    int h = in.top + in.bottom + _header.getPreferredSize().height;
    // The same rule as setContentShown: empty help text adds nothing.
    if (expanded && _help.getText().length() > 0)
      h += _help.getPreferredSize().height;
    if (expanded && _component != null)
      h += _component.getPreferredSize().height;
    return h;
  }

  private int indent() {
    return _indented ? INDENT : 0;
  }
}
