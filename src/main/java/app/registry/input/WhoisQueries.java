/*
 * Chooses a whois server from the domain's last label and sends the query through a WhoisRouter.
 * org and info go to their registry singletons, and every other TLD goes to a new NoWhoisServer.
 */
package app.registry.input;

import java.io.IOException;
import java.util.Locale;

/**
 * Picks the whois server for a domain by its last label.
 */
public class WhoisQueries {

  private WhoisQueries() {
  }

  /**
   * A registry's server is fetched only when its TLD is asked; unknown TLDs fail with
   * NoWhoisServer's UnknownHostException.
   */
  public static WhoisResult query(String domain) throws IOException {
    // Lowercased with the English locale. A domain with no dot is taken whole as its TLD; e.g.
    // "ORG" gives "org".
    String tld = domain.substring(domain.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
    WhoisServer server;
    if (tld.equals("org")) {
      server = PirWhoisServer.getInstance();
    } else if (tld.equals("info")) {
      server = AfiliasWhoisServer.getInstance();
    } else {
      server = new NoWhoisServer();
    }
    return new WhoisRouter(server).query(domain);
  }
}
