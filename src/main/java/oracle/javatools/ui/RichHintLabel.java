package oracle.javatools.ui;

import javax.swing.Action;
import javax.swing.JEditorPane;

public class RichHintLabel extends JEditorPane {
  public void setHtmlText(String html) {}
  public void registerAction(String name, Action action) {}
}
