// Replacement for the konkrete library: colour helpers.
package de.ixlevia.konkrete.rendering;

import java.awt.Color;

public class RenderUtils {

	/**
	 * "#rrggbb" as a colour, or null where the text is not such a colour.
	 */
	public static Color getColorFromHexString(String hex) {
		if (hex == null || !hex.matches("#[0-9a-fA-F]{6}")) {
			return null;
		}
		return new Color(Integer.parseInt(hex.substring(1), 16));
	}

}
