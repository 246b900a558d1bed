// Replacement for the konkrete library: thrown for a config value that can't be kept.
package de.ixlevia.konkrete.config.exceptions;

public class InvalidValueException extends Exception {

	public InvalidValueException(String message) {
		super(message);
	}

}
