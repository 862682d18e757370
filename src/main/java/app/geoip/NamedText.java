/*
 * Immutable holder for a single text value, exposed through getText.
 */
package app.geoip;

final class NamedText {

	private final String text;

	NamedText(final String text, final String siteName) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

}
