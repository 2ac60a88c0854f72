package oracle.javatools.ui.ghost;

import java.awt.Color;
import java.awt.Dimension;

public final class UIConstants {
  public static final String GHOST_LOOK = "ghost.look";
  public enum Look { DARK, LIGHT }
  public static Color getColor(String key, Look look) { return Color.GRAY; }
  public static Dimension getDimension(String key, Look look) { return new Dimension(8, 8); }
}
