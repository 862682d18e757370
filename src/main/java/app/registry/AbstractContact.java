/*
 * Stores the address and contact fields of one person or organization as plain strings, each set
 * through its own setter. Every setter stores its argument as given, with no check for null, empty
 * text or format. The class has no getters, so toString is the only way the stored values come
 * back out. Being abstract, it is filled through a concrete subclass.
 */
package app.registry;

/**
 * <code>Contact</code> is synonymous with a snapshot of an entity,
 * in this case: a person or an organization.
 */
public abstract class AbstractContact {

  /**
   * Every field starts as null and stays null until its setter is called.
   */
  private String id;
  private String name;
  private String organization;
  private String street1;
  private String street2;
  private String street3;
  private String city;
  private String province;
  private String postalCode;
  private String country;
  private String phone;
  private String phoneExtension;
  private String fax;
  private String faxExtension;
  private String email;

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  public void setFaxExtension(String faxExtension) {
    this.faxExtension = faxExtension;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPhoneExtension(String phoneExtension) {
    this.phoneExtension = phoneExtension;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setStreet1(String street1) {
    this.street1 = street1;
  }

  public void setStreet2(String street2) {
    this.street2 = street2;
  }

  public void setStreet3(String street3) {
    this.street3 = street3;
  }

  @Override
  public String toString() {
    // String concatenation prints an unset field as the text null. The prefix stays
    // AbstractContact for any subclass that does not override this method.
    return "AbstractContact [ID=" + id + ", city=" + city + ", country=" + country
    + ", email=" + email + ", fax=" + fax + ", faxExtension=" + faxExtension
    + ", name=" + name + ", organization=" + organization + ", phone=" + phone
    + ", phoneExtension=" + phoneExtension + ", postalCode=" + postalCode
    + ", province=" + province + ", street1=" + street1 + ", street2=" + street2
    + ", street3=" + street3 + "]";
  }

}
