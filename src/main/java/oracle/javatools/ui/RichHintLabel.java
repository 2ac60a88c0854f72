package oracle.javatools.ui;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A label for rich hint text: HTML shown in the label font and colours, not editable, wrapping to
 * its width, whose links run the actions registered under their names.
 */
public class RichHintLabel extends JEditorPane {

  private final Map<String, Action> _actions = new HashMap<String, Action>();

  public RichHintLabel() {
    // HTML content type from the start, so setText parses markup.
    super("text/html", "");
    setEditable(false);
    setOpaque(false);
    // The HTML takes its font and colour from the component, set to the label's.
    putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
    addHyperlinkListener(new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          // The link's name is its href less any "scheme:" prefix.
          String href = e.getDescription();
          // "action:refresh" and "refresh" both name "refresh"; with no colon, indexOf gives -1
          // and the whole href is kept.
          String name = href.substring(href.indexOf(':') + 1);
          Action action = _actions.get(name);
          // A link with no registered action does nothing.
          if (action != null) {
            action.actionPerformed(new ActionEvent(RichHintLabel.this, ActionEvent.ACTION_PERFORMED, name));
          }
        }
      }
    });
  }

  /**
   * Shows the given HTML.
   */
  public void setHtmlText(String html) {
    setText(html);
  }

  /**
   * Makes a click on a link named {@code name} run the action.
   */
  public void registerAction(String name, Action action) {
    // A later registration under the same name replaces the earlier one.
    _actions.put(name, action);
  }
}
