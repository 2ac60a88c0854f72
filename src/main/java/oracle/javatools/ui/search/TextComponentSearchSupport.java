package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Utilities;

import oracle.javatools.ui.Components;

/**
 * Finds text in a text component: serves the find plugin with the component's own highlighter,
 * its document's read lock and word bounds, and shows a search bar over the component.
 */
public class TextComponentSearchSupport implements FindHighlightService
{
  public TextComponentSearchSupport(JTextComponent component)
  {
    super();
    _component = component;
    // This support's highlights are recognised by their painter: removeAllHighlights compares
    // against the _painter object by identity.
    final Highlighter.HighlightPainter fill = new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 220, 90));
    // Not a layer painter, so the highlights are painted under the selection, which stays visible.
    _painter = new Highlighter.HighlightPainter()
    {
      public void paint(Graphics g, int p0, int p1, Shape bounds, JTextComponent c)
      {
        fill.paint(g, p0, p1, bounds, c);
      }
    };
    _plugin = new TextComponentFindPlugin(this);
    _plugin.install(component);
  }

  /**
   * Shows the search bar at the top right of the component, in its window's layered pane.
   * Nothing is shown when the component has no such pane.
   */
  public void showSearchPrompt()
  {
    JLayeredPane pane = Components.findLayeredPane(_component);
    if (pane == null)
    {
      return;
    }
    SearchBar bar = new SearchBar(pane);
    // The visible part of the component, in pane coordinates, so the bar follows the scrolled view
    // rather than the whole component.
    Rectangle visible = SwingUtilities.convertRectangle(_component, _component.getVisibleRect(), pane);
    // Sized by hand because a layered pane has no layout manager by default.
    bar.setSize(bar.getPreferredSize());
    // The bar sits on the top right corner, above the text so it hides no line, unless there is
    // no room above.
    bar.setLocation(Math.max(0, visible.x + visible.width - bar.getWidth()), Math.max(0, visible.y - bar.getHeight()));
    // PALETTE_LAYER lies above the default layer, so the bar stays over the component.
    pane.add(bar, JLayeredPane.PALETTE_LAYER);
    // Lays out the bar's own children, since nothing else lays out a child added to the pane this
    // way.
    bar.validate();
    // Focus in the field lets typing search at once. It also lets Escape close the bar, because
    // Escape is registered for any focused component inside it.
    bar._field.requestFocusInWindow();
  }

  /**
   * Finds text in the component. With highlightAll every match is highlighted, and the highlights
   * follow edits; with select the next match after the caret (or, not forward, the one before it)
   * is selected and scrolled to the centre, wrapping round. An empty text highlights and selects
   * nothing.
   */
  public void find(String text,
                   boolean select,
                   boolean forward,
                   boolean matchCase,
                   boolean wholeWord,
                   boolean highlightAll)
  {
    // A null text throws NullPointerException. An empty text also clears the highlights left by
    // the previous search.
    if (text.length() == 0)
    {
      _plugin.clearFindHighlighting();
      return;
    }
    // Forward starts at the selection end, so repeated Next calls skip the current match; backward
    // starts at the selection start.
    int start = forward ? _component.getSelectionEnd() : _component.getSelectionStart();
    // An offset of -1 means no match, and nothing is selected.
    int offset = _plugin.findText(text, start, forward, matchCase, true, wholeWord, highlightAll);
    if (select && (offset != -1))
    {
      // The caret is set at the match start, then moved to its end, so the match is selected with
      // the caret after it. A match of "fox" at 10 selects 10 to 13.
      Components.setCaretPositionCenter(_component, offset);
      Components.moveCaretPositionCenter(_component, offset + text.length());
    }
  }

  // FindHighlightService

  public void removeAllHighlights()
  {
    // Only this support's highlights are removed; the selection and others stay.
    Highlighter highlighter = _component.getHighlighter();
    for (Highlighter.Highlight highlight : highlighter.getHighlights())
    {
      if (highlight.getPainter() == _painter)
      {
        // Only highlights whose painter is this support's own painter, by identity, are removed.
        highlighter.removeHighlight(highlight);
      }
    }
  }

  public void removeHighlight(Highlight highlight)
  {
    // A highlight not made by this support throws ClassCastException.
    _component.getHighlighter().removeHighlight(((FindHighlight)highlight)._tag);
  }

  public void beginHighlighting()
  {
    // the highlighter repaints each highlight itself
  }

  public void endHighlighting()
  {
  }

  public Highlight highlight(int startOffset, int endOffset)
  {
    try
    {
      // The tag is cast to Highlighter.Highlight so the highlight can report its live end offset.
      // A highlighter whose tags are not highlights throws ClassCastException here.
      return new FindHighlight((Highlighter.Highlight)_component.getHighlighter().addHighlight(startOffset, endOffset, _painter));
    }
    catch (BadLocationException e)
    {
      // Offsets outside the document are reported as an unchecked IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * A document that is not an AbstractDocument throws ClassCastException.
   */
  public void documentReadLock()
  {
    ((AbstractDocument)_component.getDocument()).readLock();
  }

  /**
   * Unlocks whichever document the component holds now, which must be the one that was locked.
   */
  public void documentReadUnlock()
  {
    ((AbstractDocument)_component.getDocument()).readUnlock();
  }

  /**
   * The document argument is ignored; words are found in the component's own document. getWordEnd
   * below does the same.
   */
  public int getWordStart(Document document, int offset)
  {
    try
    {
      return Utilities.getWordStart(_component, offset);
    }
    catch (BadLocationException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  public int getWordEnd(Document document, int offset)
  {
    try
    {
      return Utilities.getWordEnd(_component, offset);
    }
    catch (BadLocationException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * A find highlight over a highlighter tag, whose offsets move with the document.
   */
  private static final class FindHighlight implements Highlight
  {
    FindHighlight(Highlighter.Highlight tag)
    {
      _tag = tag;
    }

    public int getEndOffset()
    {
      return _tag.getEndOffset();
    }

    private final Highlighter.Highlight _tag;
  }

  /**
   * The search bar: a text field, Previous, Next and close buttons, and the option check boxes.
   */
  private final class SearchBar extends JPanel implements ActionListener, DocumentListener
  {
    SearchBar(JLayeredPane pane)
    {
      super(new BorderLayout());
      _pane = pane;
      JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
      top.add(_field);
      top.add(_previous);
      top.add(_next);
      top.add(_close);
      JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
      options.add(_matchCase);
      options.add(_wholeWord);
      options.add(_highlightAll);
      add(top, BorderLayout.NORTH);
      add(options, BorderLayout.SOUTH);
      setBorder(BorderFactory.createLineBorder(Color.GRAY));
      _field.addActionListener(this);
      // Every button and check box, like Enter in the field, is handled by actionPerformed.
      for (AbstractButton button : new AbstractButton[] { _previous, _next, _close, _matchCase, _wholeWord, _highlightAll })
      {
        button.addActionListener(this);
      }
      _field.getDocument().addDocumentListener(this);
      // Escape comes in with the bar itself as the source, wherever the focus is inside the bar.
      registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    public void actionPerformed(ActionEvent e)
    {
      // Previous searches backward; every other source searches forward.
      Object source = e.getSource();
      // Escape comes from the bar itself
      if ((source == _close) || (source == this))
      {
        _pane.remove(this);
        // The bar's bounds are still set after removal, so the area it covered gets repainted.
        _pane.repaint(getBounds());
        _plugin.clearFindHighlighting();
        // After closing, the plugin is no longer installed on the component.
        _plugin.deinstall(_component);
      }
      else
      {
        // The check boxes only redo the highlights; Enter, Next and Previous select a match.
        search(!(source instanceof JCheckBox), source != _previous);
      }
    }

    public void insertUpdate(DocumentEvent e)
    {
      // Edits in the field redo the highlights but leave the selection in place.
      search(false, true);
    }

    public void removeUpdate(DocumentEvent e)
    {
      search(false, true);
    }

    public void changedUpdate(DocumentEvent e)
    {
    }

    private void search(boolean select, boolean forward)
    {
      // The options are read at every search, so a toggled box takes effect on the next search.
      find(_field.getText(), select, forward, _matchCase.isSelected(), _wholeWord.isSelected(), _highlightAll.isSelected());
    }

    private final JLayeredPane _pane;
    private final JTextField _field = new JTextField(10);
    private final JButton _previous = new JButton("Previous");
    private final JButton _next = new JButton("Next");
    private final JButton _close = new JButton("\u00d7");
    private final JCheckBox _matchCase = new JCheckBox("Match case");
    private final JCheckBox _wholeWord = new JCheckBox("Whole word");
    /**
     * Highlight all starts checked.
     */
    private final JCheckBox _highlightAll = new JCheckBox("Highlight all", true);
  }

  private final JTextComponent _component;
  /**
   * This support's highlights are recognised by identity with this painter.
   */
  private final Highlighter.HighlightPainter _painter;
  private final TextComponentFindPlugin _plugin;
}
