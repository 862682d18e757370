/*
 * Keeps one lazily created WhoisLookup bound to a fixed host; its query sends the bare domain name
 * with no prefix.
 */
package app.registry.input;

import java.io.IOException;

public class AfiliasWhoisServer extends WhoisLookup {
    private static AfiliasWhoisServer instance;
    
    private AfiliasWhoisServer() {
      super("whois.afilias-grs.info");
    }
    
    public static AfiliasWhoisServer getInstance() {
      if ( AfiliasWhoisServer.instance == null ) {
        AfiliasWhoisServer.instance = new AfiliasWhoisServer();
      }
      return AfiliasWhoisServer.instance;
    }
    
    @Override
    public WhoisResult query(String domainName) throws IOException {
      // Uses queryWhois, so the empty prefix replaces the inherited "domain " prefix.
      return queryWhois(domainName);
    }
}
