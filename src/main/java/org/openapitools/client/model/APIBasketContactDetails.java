/*
 * Carries a basket's contact details as three optional strings, a first name, a surname and a
 * telephone number, bound to JSON keys by @SerializedName constants for Gson. Values can be set
 * through fluent methods that return this for chaining or through void setters; neither form trims
 * or validates, so empty or null strings are kept as given. equals, hashCode and toString all use
 * the same three fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class APIBasketContactDetails implements Serializable {
  public static final String SERIALIZED_NAME_FIRSTNAME = "firstname";
  @SerializedName(SERIALIZED_NAME_FIRSTNAME)
  private String firstname;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIBasketContactDetails apIBasketContactDetails = (APIBasketContactDetails) o;
    // Matches field by field with case-sensitive string comparison, so "Smith" and "smith" make
    // two details unequal, while two null telephone numbers count as equal.
    return Objects.equals(this.firstname, apIBasketContactDetails.firstname) &&
        Objects.equals(this.surname, apIBasketContactDetails.surname) &&
        Objects.equals(this.telephoneNumber, apIBasketContactDetails.telephoneNumber);
  }

  /**
   * Returns this so a full record can be built in one chain, for example new
   * APIBasketContactDetails().firstname(a).surname(b).telephoneNumber(c).
   */
  public APIBasketContactDetails firstname(String firstname) {
    this.firstname = firstname;
    return this;
  }

  /**
   * Get firstname
   * @return firstname
   */
  public String getFirstname() {
    return firstname;
  }

  /**
   * Get surname
   * @return surname
   */
  public String getSurname() {
    return surname;
  }

  /**
   * Get telephoneNumber
   * @return telephoneNumber
   */
  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, so changing any of them after storing the
    // object in a HashSet makes it unfindable there.
    return Objects.hash(firstname, surname, telephoneNumber);
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  public APIBasketContactDetails surname(String surname) {
    this.surname = surname;
    return this;
  }

  public APIBasketContactDetails telephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Writes one line per field; a null field prints as the text null through toIndentedString
    // rather than failing.
    sb.append("class APIBasketContactDetails {\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    telephoneNumber: ").append(toIndentedString(telephoneNumber)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private static final long serialVersionUID = 1L;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Puts four spaces after each line break so multi-line values stay indented under their field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

}
