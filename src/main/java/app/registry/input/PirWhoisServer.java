/*
 * Keeps one lazily created WhoisLookup for a fixed host, replaces the two inherited search keys,
 * and tries to wrap each lookup result in a PublicInterestRegistryResponse. The swapped keys steer
 * the inherited referral search: it first looks for the registrant-name text, then the
 * registrant-street text, and reads a host from what follows the latter. If building the response
 * throws WhoisParseException, the plain merged result is returned instead.
 */
package app.registry.input;

import java.io.IOException;

import app.registry.error.WhoisParseException;
import app.registry.PublicInterestRegistryResponse;

public class PirWhoisServer extends WhoisLookup {
    /**
     * Static and non-final; the constructor copies it, so a later change does not reach an
     * instance that already exists.
     */
    protected static String REGISTRANT_NAME_KEY = 
      "Registrant Name:SEE SPONSORING REGISTRAR";
    protected static String REGISTRANT_STREET_KEY = 
      "Registrant Street1:Whois Server:";
    private static PirWhoisServer instance;
    
    private PirWhoisServer() {
      super("whois.publicinterestregistry.net");
      // These keys are fields of each WhoisLookup, so only this server looks for them.
      this.WHOIS_SERVER_KEY = PirWhoisServer.REGISTRANT_STREET_KEY;
      this.DOMAIN_NAME_KEY =  PirWhoisServer.REGISTRANT_NAME_KEY;
    }
    
    public static PirWhoisServer getInstance() {
      if ( PirWhoisServer.instance == null ) {
        PirWhoisServer.instance = new PirWhoisServer();
      }
      return PirWhoisServer.instance;
    }

    @Override
    public WhoisResult lookup(String domainName, String prefix) throws IOException {      
      // super.lookup has already appended any referred server's reply before parsing starts.
      WhoisResult basicResult = super.lookup(domainName, prefix);
      try {
        PublicInterestRegistryResponse response = 
          new PublicInterestRegistryResponse(basicResult);
        
        return response;
      } catch (WhoisParseException e) {
        return basicResult;
      }
    }

}
