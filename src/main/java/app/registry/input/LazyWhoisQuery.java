/*
 * Runs one whois query on the first fetch and caches its result for later calls.
 */
package app.registry.input;

import java.io.IOException;

public class LazyWhoisQuery {
	private String query;
	private WhoisResult result;
	
	public LazyWhoisQuery(String query) {
		this.query = query;
		this.result = null;
	}
	
	public WhoisResult fetch() throws IOException {
		// A failing query throws and leaves result null, so the next fetch queries again.
		if (this.result == null)
			this.result = WhoisQueries.query(this.query);
		return this.result;
	}
}
