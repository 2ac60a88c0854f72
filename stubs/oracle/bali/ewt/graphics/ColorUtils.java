/*
 * Stand-in for the outside colour utility class of the same name, which can't be had. It does the
 * real HSB and HSL conversions and the shading that ColorUtils2 inherits, and only those.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;

public class ColorUtils {

  protected ColorUtils() {
  }

  /**
   * @return {hue 0-360 degrees, saturation 0-100, brightness 0-100}
   */
  public static double[] colorToHSB(Color c) {
    float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    return new double[] { hsb[0] * 360.0, hsb[1] * 100.0, hsb[2] * 100.0 };
  }

  public static Color hsbToColor(double h, double s, double b) {
    return new Color(Color.HSBtoRGB((float)(h / 360.0), (float)(s / 100.0), (float)(b / 100.0)));
  }

  /**
   * @return {hue 0-360 degrees, saturation 0-100, lightness 0-100}
   */
  public static double[] colorToHSL(Color c) {
    double r = c.getRed() / 255.0;
    double g = c.getGreen() / 255.0;
    double b = c.getBlue() / 255.0;
    double max = Math.max(r, Math.max(g, b));
    double min = Math.min(r, Math.min(g, b));
    double l = (max + min) / 2;
    double h = 0;
    double s = 0;
    double d = max - min;
    if (d != 0) {
      s = l > 0.5 ? d / (2 - max - min) : d / (max + min);
      if (max == r)
        h = (g - b) / d + (g < b ? 6 : 0);
      else if (max == g)
        h = (b - r) / d + 2;
      else
        h = (r - g) / d + 4;
      h *= 60;
    }
    return new double[] { h, s * 100.0, l * 100.0 };
  }

  public static Color hslToColor(double h, double s, double l) {
    s /= 100.0;
    l /= 100.0;
    double q = l < 0.5 ? l * (1 + s) : l + s - l * s;
    double p = 2 * l - q;
    double hk = h / 360.0;
    return new Color(channel(p, q, hk + 1 / 3.0), channel(p, q, hk), channel(p, q, hk - 1 / 3.0));
  }

  private static int channel(double p, double q, double t) {
    if (t < 0)
      t += 1;
    if (t > 1)
      t -= 1;
    double v;
    if (t < 1 / 6.0)
      v = p + (q - p) * 6 * t;
    else if (t < 1 / 2.0)
      v = q;
    else if (t < 2 / 3.0)
      v = p + (q - p) * (2 / 3.0 - t) * 6;
    else
      v = p;
    return (int)Math.round(Math.max(0, Math.min(1, v)) * 255);
  }

  /**
   * Darkens the colour toward black by shade/255: 0 leaves it, 255 gives black. Alpha is kept.
   */
  public static Color shadeColor(Color c, int shade) {
    double f = (255 - shade) / 255.0;
    return new Color((int)(c.getRed() * f), (int)(c.getGreen() * f), (int)(c.getBlue() * f), c.getAlpha());
  }
}
