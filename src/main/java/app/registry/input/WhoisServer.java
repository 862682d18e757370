/*
 * Common contract for whois sources: one result per domain name, with failures reported as
 * IOException.
 */
package app.registry.input;

import java.io.IOException;

public interface WhoisServer {
    WhoisResult query(String domainName) throws IOException;
}
