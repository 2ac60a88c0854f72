package oracle.javatools.ui;

import java.awt.Color;

import oracle.bali.ewt.graphics.ColorUtils;

/**
 * Hue-wheel helpers built on the inherited HSB and HSL conversions. Hue is handled in degrees and
 * kept within 0 to 360 before converting back.
 */
public class ColorUtils2 extends ColorUtils
{
	/**
	 * Returns the complementary color, 180 degrees away on the hue wheel.
	 * @param c
	 *            Color
	 * @return Color
	 */
	public static Color getCompliment(Color c)
	{
		double[] hsb = colorToHSB(c);
		// One subtraction is enough because the hue starts below 360; for example 270 + 180 = 450
		// wraps to 90.
		hsb[0] += 180;
		if (hsb[0] >= 360)
			hsb[0] -= 360;
		return hsbToColor(hsb[0], hsb[1], hsb[2]);
	}

	/**
	 * Returns one of the three triad colors, spaced 120 degrees apart on the
	 * hue wheel. Index 0 is the color itself.
	 * @param c
	 *            Color
	 * @param index
	 *            0, 1, 2
	 * @return Color
	 */
	public static Color getTriad(Color c, int index)
	{
		if (index < 0 || index > 2)
			throw new IllegalArgumentException(
					"index out of range. Must be between 0 and 2 inclusive : "
							+ index);
		double[] hsb = colorToHSB(c);
		// The largest step is 240, so one wrap is enough; for example 300 + 240 = 540 wraps to
		// 180.
		hsb[0] += 120 * index;
		if (hsb[0] >= 360)
			hsb[0] -= 360;
		return hsbToColor(hsb[0], hsb[1], hsb[2]);
	}

	/**
	 * Returns an analogous color, 30 degrees away on the hue wheel in the
	 * direction of the index. Index 0 is the color itself.
	 * @param index
	 *            -1, 0, 1
	 * @param c
	 *            Color
	 * @return Color
	 */
	public static Color getAnalogous(Color c, int index)
	{
		if (index < -1 || index > 1)
			throw new IllegalArgumentException(
					"index out of range. Must be between -1 and 1 inclusive : "
							+ index);
		double[] hsb = colorToHSB(c);
		hsb[0] += 30 * index;
		if (hsb[0] >= 360)
			hsb[0] -= 360;
		// Index -1 can push the hue below zero; for example 10 - 30 = -20 wraps to 340.
		if (hsb[0] < 0)
			hsb[0] += 360;

		return hsbToColor(hsb[0], hsb[1], hsb[2]);
	}

	/**
	 * Returns one of the four tetrad colors, spaced 90 degrees apart on the
	 * hue wheel, which is essentially two complementary pairs. Index 0 is the
	 * color itself.
	 * @param c
	 *            Color
	 * @param index
	 *            0, 1, 2, 3
	 * @return Color
	 */
	public static Color getTetrad(Color c, int index)
	{
		if (index < 0 || index > 3)
			throw new IllegalArgumentException(
					"index out of range. Must be between 0 and 3 inclusive : "
							+ index);
		double[] hsb = colorToHSB(c);
		hsb[0] += 90 * index;
		if (hsb[0] >= 360)
			hsb[0] -= 360;
		if (hsb[0] < 0)
			hsb[0] += 360;

		return hsbToColor(hsb[0], hsb[1], hsb[2]);
	}

	/**
	 * 
	 * Shades any color by a specified percentage, mapped onto the 0-255 shade range.
	 * 
	 * @param color The color to shade.
	 * @param percentage The percent of the shade to apply 
	 * @return The shaded color
	 */
	public static Color shadeColorPercent(final Color color, final double percentage)
	{
		// The percentage maps onto 0-255 and the cast truncates, so 50 gives 127 (not 127.5).
		// Values outside 0-100 are passed on unchecked.
		return shadeColor(color, (int)((percentage/100)*255) );	
	}
	
	
	/**
	 * Saturates any color by a specified percentage.  A percentage of 0 returns shade of gray,
	 * while 100 returns this color.
	 * 
	 * Technically, adjusts the saturation of a color by the specified percentage.
	 * 
	 * 100% returns the color 
	 * 50% is half as saturated as the color
	 * 200% is twice as saturated as the color, limited to full saturation
	 * 
	 * 
	 * @param color The color to saturate.
	 * @param percentage The percent of the saturation to apply 
	 * @return The new color
	 */
	public static Color saturateColor(final Color color, final double percentage)
	{
		double[] hsl = colorToHSL(color);
		// Saturation is treated as 0-100 and scaled proportionally; 40 at 200% gives 80. The
		// clamps below cap it at 100, and a negative percentage gives gray.
		double s = (hsl[1]/100) * percentage;
		s = Math.max(0,s);
		s = Math.min(100,s);
		return hslToColor(hsl[0], s, hsl[2]);
	}
	
	/**
	 * Adds transparency to a color.  0 is fully transparent, 255 is  opaque
	 * 
	 * @param color The color to alpha
	 * @param alpha The alpha value.  Must be in range 0-255 inclusive
	 * @return The color with the given alpha
	 */
	public static Color alphaColor(final Color color, final int alpha)
	{
		// The Color constructor throws IllegalArgumentException if alpha is outside 0-255.
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}
}
