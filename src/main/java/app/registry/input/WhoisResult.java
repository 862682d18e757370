/*
 * Pairs a query string with the raw text returned for it; only code in this package or in
 * subclasses can replace the body.
 */
package app.registry.input;

public class WhoisResult {
    private String query;
    private String body;
    
    public WhoisResult(String query, String body) {
        this.query = query;
        this.body = body;
    }
    
    public String getBody() {
        return this.body;
    }
    
    public String getQuery() {
        return this.query;
    }
    
    protected void setBody(String body) {
        this.body = body;
    }
}
