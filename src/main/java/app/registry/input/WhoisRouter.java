/*
 * Forwards each query unchanged to the WhoisServer given at construction.
 */
package app.registry.input;

import java.io.IOException;

public class WhoisRouter {
    private WhoisServer delegate;
    
    public WhoisRouter(String host, WhoisServer delegate) {
        this.delegate = delegate;
    }
    
    public WhoisRouter(WhoisServer delegate) {
        this.delegate = delegate;
    }
    
    /**
     * A null delegate makes this throw NullPointerException; neither constructor checks for it.
     */
    public WhoisResult query(String domainName) throws IOException {
        return delegate.query(domainName);
    }
}
