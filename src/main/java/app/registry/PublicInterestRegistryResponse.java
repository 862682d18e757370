/*
 * Holds the details read from one registry lookup reply: id, name, three dates, registrar,
 * nameservers, a DNS security value and three contacts. Construction passes the query and body to
 * RegistryResponse, creates an empty nameserver list, then hands the body to parse. If parse
 * throws WhoisParseException, the constructor fails and no object is returned. The protected
 * overrides write into this object's fields, and getName and toString are the only reads here.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.registry.error.WhoisParseException;
import app.registry.input.WhoisResult;

public class PublicInterestRegistryResponse extends RegistryResponse {

  private String id;
  private String name;
  private Date createdOn;
  private Date lastUpdated;
  private Date expirationDate;
  private String registrar;
  private List<String> nameservers;
  private String dnsSecurity;
  private RegistrantContact registrant;
  private Contact admin;
  private TechContact tech;

  /**
   * Delegates to the string constructor, so a null result fails with a NullPointerException at
   * getQuery.
   */
  public PublicInterestRegistryResponse (WhoisResult result) throws WhoisParseException {
    this(result.getQuery(), result.getBody());
  }

  public PublicInterestRegistryResponse(String query, String body) throws WhoisParseException {
    super(query, body);
    // Runs after super returns and before parse, so the list exists for any addNameserver or
    // clearNameservers call parse makes. The field has no initializer and would still be null
    // otherwise.
    initNameservers();
    parse(body);
  }

  private void initNameservers() {
    nameservers = new ArrayList<String>();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  protected boolean addNameserver(String nameserver) {
    // ArrayList.add always returns true and keeps duplicates, so a host added twice is listed
    // twice.
    return nameservers.add(nameserver);
  }

  @Override
  protected void clearNameservers() {
    // Empties the existing list in place rather than replacing it.
    nameservers.clear();
  }

  @Override
  protected void setAdmin(Contact admin) {
    this.admin = admin;
  }

  @Override
  protected void setCreatedOn(Date createdOn) {
    this.createdOn = createdOn;
  }

  @Override
  protected void setDnsSecurity(String dnsSecurity) {
    this.dnsSecurity = dnsSecurity;
  }

  @Override
  protected void setExpirationDate(Date expirationDate) {
    this.expirationDate = expirationDate;
  }

  @Override
  protected void setId(String id) {
    this.id = id;
  }

  @Override
  protected void setLastUpdated(Date lastUpdated) {
    this.lastUpdated = lastUpdated;
  }

  @Override
  protected void setName(String name) {
    this.name = name;
  }

  @Override
  protected void setRegistrant(RegistrantContact registrant) {
    this.registrant = registrant;
  }

  @Override
  protected void setRegistrar(String registrar) {
    this.registrar = registrar;
  }

  @Override
  protected void setTech(TechContact tech) {
    this.tech = tech;
  }

  @Override
  public String toString() {
    return "PublicInterestRegistryResponse [ID=" + id + ", admin=" + admin
    + ", createdOn=" + createdOn + ", dnsSecurity=" + dnsSecurity
    + ", expirationDate=" + expirationDate + ", lastUpdated=" + lastUpdated
    + ", name=" + name + ", nameservers=" + nameservers + ", registrant="
    + registrant + ", registrar=" + registrar + ", tech=" + tech + "]";
  }

}
