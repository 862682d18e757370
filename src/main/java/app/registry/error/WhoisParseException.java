/*
 * Checked exception with a message and cause; PirWhoisServer catches it to fall back.
 */
package app.registry.error;

public class WhoisParseException extends Exception {
	public WhoisParseException(String error, Throwable source) {
		super(error, source);
	}
}
