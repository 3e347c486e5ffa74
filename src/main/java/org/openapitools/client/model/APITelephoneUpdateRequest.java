/*
 * Request body carrying a telephone number and a one-time code under the keys telephoneNumber and
 * otpCode. Both are plain strings stored as given by the fluent methods or setters; nothing here
 * checks their format or length, or that both are present.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Changes a user's telephone number; otpCode is the code sent to the new number.
 */
public class APITelephoneUpdateRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  /**
   * Kept as free text, so formatting such as spaces or a leading plus passes through unchanged.
   */
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  public static final String SERIALIZED_NAME_OTP_CODE = "otpCode";
  /**
   * A string rather than a number, so any leading zeros in the code survive.
   */
  @SerializedName(SERIALIZED_NAME_OTP_CODE)
  private String otpCode;

  /**
   * Returns this so telephoneNumber and otpCode can be set in one chain.
   */
  public APITelephoneUpdateRequest telephoneNumber(String telephoneNumber) {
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

  public APITelephoneUpdateRequest otpCode(String otpCode) {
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
    APITelephoneUpdateRequest aPITelephoneUpdateRequest = (APITelephoneUpdateRequest) o;
    // Both number and code must match under Objects.equals, with nulls matching nulls.
    return Objects.equals(this.telephoneNumber, aPITelephoneUpdateRequest.telephoneNumber) &&
        Objects.equals(this.otpCode, aPITelephoneUpdateRequest.otpCode);
  }

  @Override
  public int hashCode() {
    // Same two fields as equals, keeping hashing consistent with it.
    return Objects.hash(telephoneNumber, otpCode);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APITelephoneUpdateRequest {\n");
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
    // Adds four spaces after each line break so multi-line values stay under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
