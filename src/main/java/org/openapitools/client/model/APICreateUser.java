/*
 * Holds the fields of a sign-up request so Gson can turn it into the JSON body, each field mapped
 * to the key held in its SERIALIZED_NAME constant. Values go in through the chainable methods,
 * which set a field and return the same object, or through the plain setters. Nothing is validated
 * or trimmed, so any field may be null or empty. equals, hashCode and toString all walk the same
 * six fields, and toString passes each value through toIndentedString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Sign-up request. otpCode carries the telephone verification code once the server has asked
 * for one (412).
 */
public class APICreateUser implements Serializable {
  /**
   * Fixed at 1L. Java serialization checks this value on reading, and a class declaring a
   * different value rejects the stream with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The constant feeds the annotation and is public, so other code can name the JSON key without
   * retyping it. Editing the string renames the key on the wire.
   */
  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
  private String emailAddress;

  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  /**
   * Left null on a first attempt. A Gson instance not set to serialize nulls then leaves the
   * otpCode key out of the body entirely.
   */
  public static final String SERIALIZED_NAME_OTP_CODE = "otpCode";
  @SerializedName(SERIALIZED_NAME_OTP_CODE)
  private String otpCode;

  /**
   * Sets the field and returns this, so a request can be built in one expression, for example new
   * APICreateUser().firstName(f).surname(s).password(p). Unlike setFirstName, it hands back the
   * object.
   */
  public APICreateUser firstName(String firstName) {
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

  public APICreateUser surname(String surname) {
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

  public APICreateUser emailAddress(String emailAddress) {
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

  public APICreateUser password(String password) {
    this.password = password;
    return this;
  }

  /**
   * Get password
   * @return password
   */
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public APICreateUser telephoneNumber(String telephoneNumber) {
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

  public APICreateUser otpCode(String otpCode) {
    this.otpCode = otpCode;
    return this;
  }

  /**
   * Get otpCode
   * @return otpCode
   */
  public String getOtpCode() {
    return otpCode;
  }

  public void setOtpCode(String otpCode) {
    this.otpCode = otpCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APICreateUser aPICreateUser = (APICreateUser) o;
    // getClass above means a subclass instance never matches. Objects.equals treats two nulls as
    // equal, so two requests with no otpCode set still match.
    return Objects.equals(this.firstName, aPICreateUser.firstName) &&
        Objects.equals(this.surname, aPICreateUser.surname) &&
        Objects.equals(this.emailAddress, aPICreateUser.emailAddress) &&
        Objects.equals(this.password, aPICreateUser.password) &&
        Objects.equals(this.telephoneNumber, aPICreateUser.telephoneNumber) &&
        Objects.equals(this.otpCode, aPICreateUser.otpCode);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals, so equal requests hash alike. Changing any field
    // after storing the object in a hash-based set or map moves it to a different bucket.
    return Objects.hash(firstName, surname, emailAddress, password, telephoneNumber, otpCode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APICreateUser {\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    telephoneNumber: ").append(toIndentedString(telephoneNumber)).append("\n");
    sb.append("    otpCode: ").append(toIndentedString(otpCode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a multi-line nested value stays under
    // its key: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
