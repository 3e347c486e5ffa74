/*
 * Carries one e-mail address, read by Gson from the key "emailAddress". A chained method or a
 * setter can also set it, and equals and hashCode depend only on that string.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Answer to a password reset: the e-mail address of the account whose password was set.
 */
public class APIPasswordResetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
  /**
   * A response without the key leaves this null, and getEmailAddress then returns null rather than
   * an empty string.
   */
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
  private String emailAddress;

  public APIPasswordResetResponse emailAddress(String emailAddress) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIPasswordResetResponse aPIPasswordResetResponse = (APIPasswordResetResponse) o;
    // The comparison is exact and case-sensitive. A null address equals only another null address.
    return Objects.equals(this.emailAddress, aPIPasswordResetResponse.emailAddress);
  }

  @Override
  public int hashCode() {
    return Objects.hash(emailAddress);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIPasswordResetResponse {\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Gives "null" for a null value. Otherwise it indents every line after the first by four
    // spaces for nested output.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
