/*
 * Holds a user's profile as five nullable strings plus a nullable Boolean, each tied by Gson to
 * the JSON key in its SERIALIZED_NAME constant. Callers can build one in a single expression
 * through the chained setters, each of which stores its argument and returns this, or use the void
 * setters on an existing object. equals and hashCode agree because both use all six fields, and
 * toString prints them one per line.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user account: its id, name, e-mail address (and whether it is verified) and telephone
 * number.
 */
public class APIUser implements Serializable {
  /**
   * Kept at 1 so Java serialization matches this class by a fixed value rather than by a hash of
   * its members; an incompatible field change needs a new number.
   */
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
  private String emailAddress;

  /**
   * A Boolean rather than a boolean, so a missing key stays null and can be told apart from an
   * explicit false.
   */
  public static final String SERIALIZED_NAME_VERIFIED_EMAIL_ADDRESS = "verifiedEmailAddress";
  @SerializedName(SERIALIZED_NAME_VERIFIED_EMAIL_ADDRESS)
  private Boolean verifiedEmailAddress;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  public APIUser id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public APIUser firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * Get firstName
   * @return firstName
   */
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public APIUser surname(String surname) {
    this.surname = surname;
    return this;
  }

  /**
   * Get surname
   * @return surname
   */
  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public APIUser emailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    return this;
  }

  /**
   * Get emailAddress
   * @return emailAddress
   */
  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  /**
   * Takes the boxed Boolean, so passing null sets the flag back to null rather than to false.
   */
  public APIUser verifiedEmailAddress(Boolean verifiedEmailAddress) {
    this.verifiedEmailAddress = verifiedEmailAddress;
    return this;
  }

  /**
   * Get verifiedEmailAddress
   * @return verifiedEmailAddress
   */
  public Boolean getVerifiedEmailAddress() {
    return verifiedEmailAddress;
  }

  public void setVerifiedEmailAddress(Boolean verifiedEmailAddress) {
    this.verifiedEmailAddress = verifiedEmailAddress;
  }

  public APIUser telephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
    return this;
  }

  /**
   * Get telephoneNumber
   * @return telephoneNumber
   */
  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class test makes an instance of a subclass unequal to this class even when every
    // field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUser aPIUser = (APIUser) o;
    // Every field takes part: null and false for verifiedEmailAddress differ, since
    // Objects.equals(null, false) is false, while two nulls compare equal.
    return Objects.equals(this.id, aPIUser.id) &&
        Objects.equals(this.firstName, aPIUser.firstName) &&
        Objects.equals(this.surname, aPIUser.surname) &&
        Objects.equals(this.emailAddress, aPIUser.emailAddress) &&
        Objects.equals(this.verifiedEmailAddress, aPIUser.verifiedEmailAddress) &&
        Objects.equals(this.telephoneNumber, aPIUser.telephoneNumber);
  }

  @Override
  public int hashCode() {
    // The order of fields here need not match equals, but the set of fields must, or two equal
    // users could hash differently.
    return Objects.hash(id, firstName, surname, emailAddress, verifiedEmailAddress, telephoneNumber);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUser {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    verifiedEmailAddress: ").append(toIndentedString(verifiedEmailAddress)).append("\n");
    sb.append("    telephoneNumber: ").append(toIndentedString(telephoneNumber)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Wraps multi-line values so that nested lines line up under the field name: the text x, a
    // newline, then y becomes x, a newline, four spaces, then y.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
