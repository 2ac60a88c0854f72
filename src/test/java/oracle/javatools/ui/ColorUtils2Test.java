/*
 * Checks the colour helpers by going round the hue wheel, rejecting out-of-range indices, scaling
 * saturation, shading and setting alpha. Hues are compared through HSB with a one-degree
 * tolerance.
 */
package oracle.javatools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Color;

import org.junit.Test;

public class ColorUtils2Test {

  /**
   * Fully saturated and bright, so only the hue varies.
   */
  private static Color hue(double degrees) {
    return Color.getHSBColor((float)(degrees / 360), 1f, 1f);
  }

  private static void assertHue(double expected, Color c) {
    assertEquals(expected, ColorUtils2.colorToHSB(c)[0], 1.0);
  }

  @Test
  public void hueWheelWrapsRound360AndBelowZero() {
    // Each result wraps into 0 to 360. Complement of 270 is 450, giving 90. Triad index 2 of 240
    // is 480, giving 120, and index 0 is the colour itself. Analogous steps 30 degrees, so 10
    // minus 30 is 340. Tetrad steps 90, so 300 plus 270 is 570, giving 210.
    assertHue(180, ColorUtils2.getCompliment(hue(0)));
    assertHue(90, ColorUtils2.getCompliment(hue(270)));
    assertHue(120, ColorUtils2.getTriad(hue(240), 2));
    assertHue(240, ColorUtils2.getTriad(hue(240), 0));
    assertHue(340, ColorUtils2.getAnalogous(hue(10), -1));
    assertHue(10, ColorUtils2.getAnalogous(hue(340), 1));
    assertHue(210, ColorUtils2.getTetrad(hue(300), 3));
  }

  @Test
  public void indexOutOfRangeThrows() {
    // Each pair is {method, index}, where 0 is triad, 1 analogous and 2 tetrad. The indices lie
    // just outside the ranges the test above accepts.
    int[][] calls = { { 0, 3 }, { 0, -1 }, { 1, 2 }, { 1, -2 }, { 2, 4 }, { 2, -1 } };
    for (int[] call : calls) {
      try {
        if (call[0] == 0)
          ColorUtils2.getTriad(Color.RED, call[1]);
        else if (call[0] == 1)
          ColorUtils2.getAnalogous(Color.RED, call[1]);
        else
          ColorUtils2.getTetrad(Color.RED, call[1]);
        fail("index " + call[1] + " accepted");
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  @Test
  public void saturateScalesAndClamps() {
    // HSL (0, 20, 50)
    Color c = new Color(153, 102, 102);
    // Saturation 20 at 200 percent becomes 40.
    assertEquals(40, ColorUtils2.colorToHSL(ColorUtils2.saturateColor(c, 200))[1], 0.5);
    // HSL (0, 60, 50) doubled is capped at full saturation
    assertEquals(Color.RED, ColorUtils2.saturateColor(new Color(204, 51, 51), 200));
  }

  @Test
  public void shadeAndAlpha() {
    // Shading white by 50 percent halves each channel, from 255 to 128.
    assertEquals(new Color(128, 128, 128), ColorUtils2.shadeColorPercent(Color.WHITE, 50));
    assertEquals(new Color(255, 0, 0, 128), ColorUtils2.alphaColor(Color.RED, 128));
  }
}
