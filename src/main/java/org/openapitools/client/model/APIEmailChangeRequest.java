/*
 * Wraps the single code taken from an e-mail link so Gson can send it as a JSON object with one
 * key, emailChangeVerificationCode. The code is set through the chainable method or the setter,
 * and equality, hashing and printing all depend on that one value.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Completes an e-mail change or verification with the code from the e-mail link.
 */
public class APIEmailChangeRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_EMAIL_CHANGE_VERIFICATION_CODE = "emailChangeVerificationCode";
  @SerializedName(SERIALIZED_NAME_EMAIL_CHANGE_VERIFICATION_CODE)
  private String emailChangeVerificationCode;

  /**
   * Returns this, so the request can be built and passed in one expression, for example new
   * APIEmailChangeRequest().emailChangeVerificationCode(code).
   */
  public APIEmailChangeRequest emailChangeVerificationCode(String emailChangeVerificationCode) {
    this.emailChangeVerificationCode = emailChangeVerificationCode;
    return this;
  }

  /**
   * Get emailChangeVerificationCode
   * @return emailChangeVerificationCode
   */
  public String getEmailChangeVerificationCode() {
    return emailChangeVerificationCode;
  }

  public void setEmailChangeVerificationCode(String emailChangeVerificationCode) {
    this.emailChangeVerificationCode = emailChangeVerificationCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIEmailChangeRequest aPIEmailChangeRequest = (APIEmailChangeRequest) o;
    // Two requests are equal exactly when their codes match, including when both are null.
    return Objects.equals(this.emailChangeVerificationCode, aPIEmailChangeRequest.emailChangeVerificationCode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(emailChangeVerificationCode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIEmailChangeRequest {\n");
    // A null code prints as null. A code spanning several lines has its later lines indented by
    // toIndentedString.
    sb.append("    emailChangeVerificationCode: ").append(toIndentedString(emailChangeVerificationCode)).append("\n");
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
