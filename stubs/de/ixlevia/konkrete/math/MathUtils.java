// Replacement for the konkrete library: number checks.
package de.ixlevia.konkrete.math;

public class MathUtils {

	public static boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
