/*
 * Holds one authentication code string, read and written by Gson under the key
 * "authenticationCode". A chained method or a setter can set it too, and equality and hashing
 * depend only on that code.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Answer to a passed robot check: the code later requests send as authenticationCode.
 */
public class APIRecaptchaResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_AUTHENTICATION_CODE = "authenticationCode";
  /**
   * A response without this key leaves the code null, so callers should check for null before
   * using it.
   */
  @SerializedName(SERIALIZED_NAME_AUTHENTICATION_CODE)
  private String authenticationCode;

  public APIRecaptchaResponse authenticationCode(String authenticationCode) {
    this.authenticationCode = authenticationCode;
    return this;
  }

  /**
   * Get authenticationCode
   * @return authenticationCode
   */
  public String getAuthenticationCode() {
    return authenticationCode;
  }

  public void setAuthenticationCode(String authenticationCode) {
    this.authenticationCode = authenticationCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIRecaptchaResponse aPIRecaptchaResponse = (APIRecaptchaResponse) o;
    // Two responses are equal only when their codes match exactly, or when both codes are null.
    return Objects.equals(this.authenticationCode, aPIRecaptchaResponse.authenticationCode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(authenticationCode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIRecaptchaResponse {\n");
    sb.append("    authenticationCode: ").append(toIndentedString(authenticationCode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns "null" for a null value. Otherwise each newline is followed by four spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
