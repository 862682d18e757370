/*
 * Turns a whois reply body into the subclass's fields through abstract setters. parse clears the
 * nameservers and gives the subclass fresh registrant, admin and tech contacts. It then walks the
 * body's lines and routes each recognised key either to a setter or to a contact field. Dates go
 * through parseDate, and a single bad date fails the whole parse with WhoisParseException. The
 * contacts are filled in place after being handed over, so the subclass must keep the same objects
 * it received.
 */
package app.registry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.registry.error.WhoisParseException;
import app.registry.input.WhoisResult;

/**
 * A registry's whois reply read into fields. Subclasses keep the fields and call parse once they
 * are ready to take them.
 */
public abstract class RegistryResponse extends WhoisResult {

  public RegistryResponse(String query, String body) {
    super(query, body);
  }

  public abstract String getName();

  /**
   * parse ignores the returned boolean.
   */
  protected abstract boolean addNameserver(String nameserver);

  protected abstract void clearNameservers();

  protected abstract void setAdmin(Contact admin);

  protected abstract void setCreatedOn(Date createdOn);

  protected abstract void setDnsSecurity(String dnsSecurity);

  protected abstract void setExpirationDate(Date expirationDate);

  protected abstract void setId(String id);

  protected abstract void setLastUpdated(Date lastUpdated);

  protected abstract void setName(String name);

  protected abstract void setRegistrant(RegistrantContact registrant);

  protected abstract void setRegistrar(String registrar);

  protected abstract void setTech(TechContact tech);

  /**
   * Reads the registry's "Key:Value" lines; lines without a known key are skipped, and a later
   * line with the same key wins (so a registrar's appended reply overrides the registry's).
   */
  protected void parse(String body) throws WhoisParseException {
    // Clearing first makes a second parse replace the nameservers instead of adding to them. Other
    // fields are overwritten only for keys the new body contains.
    clearNameservers();
    RegistrantContact registrant = new RegistrantContact();
    Contact admin = new Contact();
    TechContact tech = new TechContact();
    // The contacts are set before the loop and then changed in place, so contact lines anywhere in
    // the body reach the objects the subclass holds.
    setRegistrant(registrant);
    setAdmin(admin);
    setTech(tech);

    // Splits on \n only; a trailing \r stays on the line, but trim removes it from the key and the
    // value.
    for (String line : body.split("\n")) {
      // Splits at the first colon, so values may contain colons; e.g. "DNSSEC:a:b" gives key
      // "DNSSEC" and value "a:b".
      int colon = line.indexOf(':');
      if (colon == -1) {
        continue;
      }
      String key = line.substring(0, colon).trim();
      String value = line.substring(colon + 1).trim();
      // Keys must match exactly, case included, after trimming. Keys not listed fall through to
      // the contact prefixes and are otherwise dropped.
      switch (key) {
        case "Domain ID": setId(value); break;
        case "Domain Name": setName(value); break;
        case "Created On": setCreatedOn(parseDate(value)); break;
        case "Last Updated On": setLastUpdated(parseDate(value)); break;
        case "Expiration Date": setExpirationDate(parseDate(value)); break;
        case "Sponsoring Registrar": setRegistrar(value); break;
        case "DNSSEC": setDnsSecurity(value); break;
        case "Name Server":
          // Blank Name Server values are skipped, so they add no nameserver.
          if (value.length() > 0) {
            addNameserver(value);
          }
          break;
        default:
          // The prefix includes its trailing space, so "Registrant Name" sets the registrant's
          // name while "RegistrantName" matches nothing.
          if (key.startsWith("Registrant ")) {
            setContactField(registrant, key.substring("Registrant ".length()), value);
          } else if (key.startsWith("Admin ")) {
            setContactField(admin, key.substring("Admin ".length()), value);
          } else if (key.startsWith("Tech ")) {
            setContactField(tech, key.substring("Tech ".length()), value);
          }
      }
    }
  }

  /**
   * Builds a new SimpleDateFormat on each call. The text must start with a day, an English month
   * abbreviation, a year, a time and a zone. Any text after a valid date is ignored.
   */
  private static Date parseDate(String value) throws WhoisParseException {
    try {
      return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH).parse(value);
    } catch (ParseException e) {
      // Keeps the ParseException as the cause and aborts parse; fields already set from earlier
      // lines stay set.
      throw new WhoisParseException("Bad date: " + value, e);
    }
  }

  /**
   * field is what remains of the key after the role prefix. Unknown names are ignored, so "Admin
   * Fax" is dropped while "Admin FAX" sets the fax.
   */
  private static void setContactField(AbstractContact contact, String field, String value) {
    switch (field) {
      case "ID": contact.setId(value); break;
      case "Name": contact.setName(value); break;
      case "Organization": contact.setOrganization(value); break;
      case "Street1": contact.setStreet1(value); break;
      case "Street2": contact.setStreet2(value); break;
      case "Street3": contact.setStreet3(value); break;
      case "City": contact.setCity(value); break;
      case "State/Province": contact.setProvince(value); break;
      case "Postal Code": contact.setPostalCode(value); break;
      case "Country": contact.setCountry(value); break;
      case "Phone": contact.setPhone(value); break;
      case "Phone Ext": contact.setPhoneExtension(value); break;
      case "FAX": contact.setFax(value); break;
      case "FAX Ext": contact.setFaxExtension(value); break;
      case "Email": contact.setEmail(value); break;
      default: break;
    }
  }
}
