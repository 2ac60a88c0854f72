package oracle.javatools.ui.ghost;

import java.awt.Color;
import java.awt.Dimension;

import oracle.javatools.ui.ColorUtils2;

/**
 * The keys and values of the ghost scroll bars' looks.
 */
public final class UIConstants {

  /**
   * Client property key of a scroll pane's {@link Look}.
   */
  public static final String GHOST_LOOK = "ghost.look";

  /**
   * DARK is a light translucent thumb on a dark translucent track, LIGHT the reverse.
   */
  public enum Look { DARK, LIGHT }

  private UIConstants() {
  }

  /**
   * Returns the colour of the key in the look, or null for an unknown key.
   */
  public static Color getColor(String key, Look look) {
    // Only LIGHT takes the dark thumb on a white track; DARK, and a null look, get the white thumb
    // on black.
    Color thumb = look == Look.LIGHT ? Color.DARK_GRAY : Color.WHITE;
    Color track = look == Look.LIGHT ? Color.WHITE : Color.BLACK;
    // Switching on a null key throws NullPointerException instead of returning null.
    switch (key) {
    case "ghost.scrollbar.thumb":
      return ColorUtils2.alphaColor(thumb, 150);
    case "ghost.scrollbar.thumb.shadow":
      return ColorUtils2.alphaColor(ColorUtils2.shadeColorPercent(thumb, 30), 150);
    case "ghost.scrollbar.track":
      return ColorUtils2.alphaColor(track, 70);
    case "ghost.scrollbar.track.highlight":
      return ColorUtils2.alphaColor(track, 200);
    case "ghost.scrollbar.button":
      return ColorUtils2.alphaColor(ColorUtils2.shadeColorPercent(thumb, 30), 200);
    case "ghost.transparent":
      // Alpha 0 makes this fully transparent, whatever the track colour.
      return ColorUtils2.alphaColor(track, 0);
    default:
      return null;
    }
  }

  /**
   * Returns the size of the key in the look, or null for an unknown key.
   */
  public static Dimension getDimension(String key, Look look) {
    // The minimum thumb size is the same in both looks.
    return "ghost.scrollbar.thumb.min".equals(key) ? new Dimension(20, 20) : null;
  }
}
