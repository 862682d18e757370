/*
 * WhoisServer that fails every query with an UnknownHostException whose message names the
 * requested domain.
 */
package app.registry.input;

import java.net.UnknownHostException;

public class NoWhoisServer implements WhoisServer {
    @Override
    public WhoisResult query(String domainName) 
      throws UnknownHostException {
      throw new UnknownHostException("There are no whois servers available for " + 
                                     domainName);
    }
}
