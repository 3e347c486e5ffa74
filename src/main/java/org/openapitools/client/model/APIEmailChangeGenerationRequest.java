/*
 * Holds the new address and the current password for an e-mail change request, serialized by Gson
 * under the keys in the SERIALIZED_NAME constants. Both are set through chainable methods or
 * setters with no checking, so an empty or malformed address reaches the JSON as given. equals,
 * hashCode and toString use both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Asks for an e-mail address change; the password confirms it is the account holder.
 */
public class APIEmailChangeGenerationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_NEW_EMAIL_ADDRESS = "newEmailAddress";
  @SerializedName(SERIALIZED_NAME_NEW_EMAIL_ADDRESS)
  private String newEmailAddress;

  /**
   * Stored and written to the JSON exactly as given; the class does nothing to it beyond storing
   * it.
   */
  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  public APIEmailChangeGenerationRequest newEmailAddress(String newEmailAddress) {
    this.newEmailAddress = newEmailAddress;
    return this;
  }

  /**
   * Get newEmailAddress
   * @return newEmailAddress
   */
  public String getNewEmailAddress() {
    return newEmailAddress;
  }

  public void setNewEmailAddress(String newEmailAddress) {
    this.newEmailAddress = newEmailAddress;
  }

  public APIEmailChangeGenerationRequest password(String password) {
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
    APIEmailChangeGenerationRequest aPIEmailChangeGenerationRequest = (APIEmailChangeGenerationRequest) o;
    // Equal only if both the address and the password match. Objects.equals makes two null fields
    // match.
    return Objects.equals(this.newEmailAddress, aPIEmailChangeGenerationRequest.newEmailAddress) &&
        Objects.equals(this.password, aPIEmailChangeGenerationRequest.password);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two consistent.
    return Objects.hash(newEmailAddress, password);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIEmailChangeGenerationRequest {\n");
    sb.append("    newEmailAddress: ").append(toIndentedString(newEmailAddress)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
