/*
 * Queries a fixed host through a SocketWhoisServer and, when the reply refers to another whois
 * server, appends that server's reply to it. The three public entry points differ only in the
 * prefix placed before the domain name. The two key strings steer the referral search, and
 * subclasses may replace them in their constructors before any query runs.
 */
package app.registry.input;

import java.io.IOException;

public class WhoisLookup implements WhoisServer {
	// These can be overridden by children.
	protected String DOMAIN_NAME_KEY = "Domain Name:";
	protected String WHOIS_SERVER_KEY = "Whois Server:";

	private WhoisServer delegate;
	
	public WhoisLookup(String host) {
		this.delegate = new SocketWhoisServer(host);
	}
	@Override
	public WhoisResult query(String domainName) throws IOException {
		return this.queryDomain(domainName);
	}
	/**
	 * query and queryDomain send "domain " plus the name; queryWhois sends the name alone.
	 */
	public WhoisResult queryDomain(String domainName) throws IOException {
		return lookup(domainName, "domain ");
	}
	public WhoisResult queryWhois(String domainName) throws IOException {
		return lookup(domainName, "");
	}
	public WhoisResult lookup(String domainName, String prefix) throws IOException {
		// Prefix and name go to the first host as one string, for example "domain " and "x" send
		// "domain x".
		String response = delegate.query(prefix + domainName).getBody();
		
		// Strip returns
		response = response.replace("\r\n", "\n").replace('\r', '\n');
		
		// Merge in the response of the referred whois server, if there is one.
		int index = 0;
		// Example: "Domain Name: x\nWhois Server: h\n" has the keys on separate lines, so host h
		// is queried and its reply appended; the loop then breaks, so at most one referral is
		// followed.
		while((index = response.indexOf(DOMAIN_NAME_KEY, index)) != -1) {
			int nextIndex = response.indexOf(WHOIS_SERVER_KEY, index);
			if ( nextIndex != -1 ) {
				String oneLine = response.substring(index, nextIndex);
				if ( oneLine.indexOf('\n') == -1 ) {
					// Both keys on one line: look for the next entry.
					index = nextIndex;
					continue;
				}
				// The host is the text after the key up to the line end, or to the end of the
				// response on the last line.
				int secondIndex = nextIndex + WHOIS_SERVER_KEY.length();
				int lineEnd = response.indexOf('\n', secondIndex);
				
				String host;
				if ( lineEnd != -1 ) {
					host = response.substring(secondIndex, lineEnd);
				} else {
					host = response.substring(secondIndex);
				}
				// The referred server gets the bare name without the prefix; its IOException
				// propagates to the caller.
				String secondResponse = new SocketWhoisServer(host.trim()).query(domainName).getBody();
				response += secondResponse;
			}
			break;
		}
		
      	// The result's query is the bare name, not the prefixed string that was sent.
      	return new WhoisResult(domainName, response);
	}
}
