/*
 * Carries one new password string under the JSON key "newPassword". It is set by a chained method
 * or a setter, and equality and hashing depend only on that string.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Sets a new password with the key from a reset e-mail.
 */
public class APIPasswordResetUpdateRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_NEW_PASSWORD = "newPassword";
  /**
   * This is the only field, so the JSON body holds just this one key. A request built without
   * setting it leaves the value null.
   */
  @SerializedName(SERIALIZED_NAME_NEW_PASSWORD)
  private String newPassword;

  public APIPasswordResetUpdateRequest newPassword(String newPassword) {
    this.newPassword = newPassword;
    return this;
  }

  /**
   * Get newPassword
   * @return newPassword
   */
  public String getNewPassword() {
    return newPassword;
  }

  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIPasswordResetUpdateRequest aPIPasswordResetUpdateRequest = (APIPasswordResetUpdateRequest) o;
    // A null password equals only another null. Otherwise the comparison is an exact string match.
    return Objects.equals(this.newPassword, aPIPasswordResetUpdateRequest.newPassword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(newPassword);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIPasswordResetUpdateRequest {\n");
    sb.append("    newPassword: ").append(toIndentedString(newPassword)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null gives "null". Otherwise every newline gains four spaces after it so the text nests
    // under its label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
