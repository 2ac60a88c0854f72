package oracle.javatools.ui.search;

import javax.swing.text.JTextComponent;

public class TextComponentSearchSupport {
  public TextComponentSearchSupport(JTextComponent component) {}
  public void showSearchPrompt() {}
}
