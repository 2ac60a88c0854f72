/*
 * Builds a panel that wires a text field to a TextComponentSearchSupport over a text area. Each
 * insert or removal in the field reruns find with only highlighting on. Enter reruns it with
 * selection on, so the caret moves to a match.
 */
package oracle.javatools.ui.internal;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.javatools.ui.search.TextComponentSearchSupport;

/**
 * The demo's Search tab: a search field above a text area of sample text. Typing highlights every
 * match in the area and Enter selects the next one.
 */
public class SearchFieldHarness extends JPanel {

  public SearchFieldHarness() {
    super(new BorderLayout());
    final JTextField field = new JTextField();
    JTextArea area = new JTextArea("The quick brown fox jumps over the lazy dog.\n" +
                                   "There the fox sleeps, and then the dog barks.\n" +
                                   "Search for a word above to see every match.\n");
    final TextComponentSearchSupport support = new TextComponentSearchSupport(area);
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        // The flags are select, forward, matchCase, wholeWord and highlightAll. Typing only
        // refreshes the highlights and leaves the selection where it is. A field emptied by
        // deletion clears them.
        support.find(field.getText(), false, true, false, false, true);
      }
      public void removeUpdate(DocumentEvent e) {
        support.find(field.getText(), false, true, false, false, true);
      }
      // Attribute changes leave the text as it is, so there is nothing to search again.
      public void changedUpdate(DocumentEvent e) {
      }
    });
    field.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The same search with select on. Forward searching starts at the selection end, so each
        // Enter steps past the current match and wraps round at the end.
        support.find(field.getText(), true, true, false, false, true);
      }
    });
    add(field, BorderLayout.NORTH);
    add(new JScrollPane(area), BorderLayout.CENTER);
  }
}
