/*
 * Exercises whois lookups against a WhoisStandIn server that is started once for the whole class
 * from the reply files under stubs/server/whois and stopped after the last test. Each test uses
 * one entry point: LazyWhoisQuery, the shared PirWhoisServer singleton, a WhoisLookup built for
 * one host, or WhoisQueries.query. It then checks either the parsed object's printed form or the
 * raw reply body. The tests show three things: a followed referral appends the registrar's reply
 * to the registry's, a reply whose date fails to parse comes back as a plain WhoisResult, and a
 * TLD with no server ends in UnknownHostException.
 */
package app.registry.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.UnknownHostException;
import java.time.Instant;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.registry.PublicInterestRegistryResponse;
import server.WhoisStandIn;

/**
 * Runs against the whois stand-in (port 43; the pom's hosts file sends every whois host to it).
 * PirWhoisServer is built first, so the tests also show that its referral keys stay its own.
 */
public class WhoisLookupTest {
  private static WhoisStandIn standIn;

  @BeforeClass
  public static void startServer() throws Exception {
    // The singleton is created here, ahead of the server and of any WhoisLookup a test builds, and
    // every PIR test below reuses this one instance.
    PirWhoisServer.getInstance();
    // Reply files are looked up relative to the directory the tests run in, so the tests depend on
    // being started from the project root.
    standIn = new WhoisStandIn(new File("stubs/server/whois"));
    standIn.start();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    standIn.stop();
  }

  /**
   * Prints an ISO instant the way Date.toString does, in the JVM's default time zone, so the
   * expected strings match the parsed response's printed dates; e.g. 2001-01-15T10:20:30Z under
   * UTC gives "Mon Jan 15 10:20:30 UTC 2001".
   */
  private static String date(String iso) {
    return String.valueOf(Date.from(Instant.parse(iso)));
  }

  @Test
  public void lazyQueryRoutesOrgToPirAndAsksOnce() throws Exception {
    LazyWhoisQuery query = new LazyWhoisQuery("example.org");
    WhoisResult result = query.fetch();
    // A .org name goes to the PIR server, which is why the result is the parsed subclass and not a
    // plain WhoisResult.
    assertTrue(result instanceof PublicInterestRegistryResponse);
    // assertSame shows that the second fetch hands back the cached object instead of asking the
    // server again.
    assertSame(result, query.fetch());
  }

  @Test
  public void pirResponseTakesItsFieldsFromTheReply() throws Exception {
    // The check goes through toString, so each expected piece must be a substring of the printed
    // object; contact fields that are empty print as blanks, e.g. "fax=,".
    String parsed = PirWhoisServer.getInstance().query("example.org").toString();
    String[] expected = {"ID=D1000001-LROR", "name=EXAMPLE.ORG",
        "createdOn=" + date("2001-01-15T10:20:30Z"), "lastUpdated=" + date("2023-03-02T08:00:00Z"),
        "expirationDate=" + date("2030-01-15T10:20:30Z"),
        "registrar=Example Registrar, Inc. (R100-LROR)",
        "nameservers=[NS1.EXAMPLE.ORG, NS2.EXAMPLE.ORG]", "dnsSecurity=Unsigned",
        "registrant=AbstractContact [ID=C100-LROR, city=Springfield, country=US, "
            + "email=jane@example.org, fax=, faxExtension=, name=Jane Example, "
            + "organization=Example Holdings, phone=+1.5550100, phoneExtension=, "
            + "postalCode=00001, province=ZZ, street1=1 Example Way, street2=, street3=]",
        "admin=AbstractContact [ID=C101-LROR", "email=admin@example.org",
        "tech=AbstractContact [ID=C102-LROR", "email=tech@example.org"};
    // contains rather than equals keeps the test independent of field order and of fields not
    // listed here.
    for (String part : expected) {
      assertTrue(part + " in " + parsed, parsed.contains(part));
    }
  }

  @Test
  public void pirGivesThePlainResultWhenADateDoesNotParse() throws Exception {
    WhoisResult result = PirWhoisServer.getInstance().query("baddate.example.org");
    // The exact class check shows that a date that fails to parse makes the lookup fall back to
    // WhoisResult instead of throwing, while the body keeps the raw line.
    assertEquals(WhoisResult.class, result.getClass());
    assertTrue(result.getBody().contains("Created On:2001-01-15T10:20:30Z\n"));
  }

  @Test
  public void referralAppendsTheRegistrarsReply() throws Exception {
    WhoisResult result = PirWhoisServer.getInstance().query("thin.example.org");
    String body = result.getBody();
    // The body holds the registry's reply first and the registrar's after it, so it starts with
    // the registry's Domain ID and ends with the holder's email line.
    assertTrue(body.startsWith("Domain ID:D1000002-LROR\n"));
    assertTrue(body.contains("Registrant Street1:Whois Server:whois.registrar.test\n"));
    assertTrue(body.endsWith("Registrant Email:holder@thin.example.org\n"));
    // The registrar's lines come later, so they win over "SEE SPONSORING REGISTRAR".
    assertTrue(result.toString().contains("name=Thin Holder"));
  }

  @Test
  public void bothKeysOnOneLineAreSkipped() throws Exception {
    // The first pair points at whois.decoy.test, which no hosts file knows.
    String body = PirWhoisServer.getInstance().queryDomain("skip.example.org").getBody();
    // The line that holds both keys must be passed over, and the body must still end with the
    // holder's email line.
    assertTrue(body.endsWith("Registrant Email:holder@skip.example.org\n"));
  }

  @Test
  public void otherLookupsFollowTheDefaultReferralKeys() throws Exception {
    // A plain WhoisLookup for the .info registry host follows referrals with its default keys; the
    // body is passed as the assertion message so a failure shows the whole reply.
    String body = new WhoisLookup("whois.afilias-grs.info").queryDomain("referral.example.info").getBody();
    assertTrue(body, body.endsWith("Registrant Name:Referral Holder\n"));
  }

  @Test
  public void infoGoesToAfiliasWithTheBareName() throws Exception {
    // The stand-in knows "example.info" only as a bare query, not as "domain example.info".
    WhoisResult result = WhoisQueries.query("example.info");
    // WhoisQueries.query chooses the server from the TLD; the exact class check shows that .info
    // replies are not parsed into the PIR subclass.
    assertEquals(WhoisResult.class, result.getClass());
    assertTrue(result.getBody().startsWith("Domain ID:D2000001-LRMS\n"));
  }

  @Test
  public void otherTldsHaveNoServer() throws Exception {
    try {
      // fail() is reached only if no exception is thrown; .com has no server, so query must throw
      // UnknownHostException with exactly this message.
      WhoisQueries.query("example.com");
      fail();
    } catch (UnknownHostException e) {
      assertEquals("There are no whois servers available for example.com", e.getMessage());
    }
  }
}
