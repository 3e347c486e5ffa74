/*
 * Carries the log-in credentials as two nullable strings, each bound by Gson to the JSON key in
 * its SERIALIZED_NAME constant. Values go in through chained methods that return this or through
 * void setters, and nothing trims or checks them. equals and hashCode both use exactly these two
 * fields, so they stay consistent.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Log-in request: an e-mail address and a password.
 */
public class APIUserLogin implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
  private String emailAddress;

  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  /**
   * Returns the same instance, so new APIUserLogin().emailAddress(e).password(p) builds a complete
   * request in one expression.
   */
  public APIUserLogin emailAddress(String emailAddress) {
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

  public APIUserLogin password(String password) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUserLogin aPIUserLogin = (APIUserLogin) o;
    // Objects.equals compares the strings by content and treats two nulls as equal, so two empty
    // requests are equal.
    return Objects.equals(this.emailAddress, aPIUserLogin.emailAddress) &&
        Objects.equals(this.password, aPIUserLogin.password);
  }

  @Override
  public int hashCode() {
    return Objects.hash(emailAddress, password);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUserLogin {\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returning the text null keeps toString from throwing on an unset field.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
