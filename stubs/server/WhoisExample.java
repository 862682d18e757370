/*
 * Stand-in for a whois client run by hand: starts WhoisStandIn, looks a domain up through the
 * app's LazyWhoisQuery and prints what comes back. Run from the project folder:
 *   java -Djdk.net.hosts.file=stubs/server/whois/hosts -cp target/classes server.WhoisExample example.org
 */
package server;

import java.io.File;

import app.registry.RegistryResponse;
import app.registry.input.LazyWhoisQuery;
import app.registry.input.WhoisResult;

public class WhoisExample {
  public static void main(String[] args) throws Exception {
    WhoisStandIn standIn = new WhoisStandIn(new File("stubs/server/whois"));
    standIn.start();
    try {
      WhoisResult result = new LazyWhoisQuery(args.length > 0 ? args[0] : "example.org").fetch();
      // A parsed reply prints its fields; a plain one its text.
      System.out.println(result instanceof RegistryResponse ? result : result.getBody());
    } finally {
      standIn.stop();
    }
  }
}
