package oracle.javatools.ui;

import java.awt.Color;

/**
 * Colours shared by the components of this library.
 */
public final class Colors {

  /**
   * The colour of a flat editor's frame.
   */
  public static final Color FLAT_EDITOR_BORDER = new Color(0x9B, 0xA8, 0xB8);

  /**
   * Private, so no instance is ever made; the class only holds constants.
   */
  private Colors() {
  }
}
