/*
 * WhoisServer whose constructor keeps nothing and whose every query throws
 * UnsupportedOperationException.
 */
package app.registry.input;

public class UrlWhoisServer implements WhoisServer {
    public UrlWhoisServer(String baseUrl) {
      
    }
    @Override
    public WhoisResult query(String domainName) {
      throw new UnsupportedOperationException("URLs are currently not supported");
    }
}
