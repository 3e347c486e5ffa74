/*
 * Carries an Apple Pay payment for a basket as JSON through Gson: a billing address object and a
 * token string, each bound to its JSON key by a @SerializedName constant. Fluent methods and void
 * setters store values as given, equals and hashCode use both fields, and toString indents the
 * nested address through toIndentedString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class APIBasketApplePayPayment implements Serializable {
  public static final String SERIALIZED_NAME_BILLING_ADDRESS = "billingAddress";
  @SerializedName(SERIALIZED_NAME_BILLING_ADDRESS)
  private APIAddress billingAddress;

  public static final String SERIALIZED_NAME_TOKEN = "token";
  @SerializedName(SERIALIZED_NAME_TOKEN)
  private String token;

  public APIBasketApplePayPayment billingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIBasketApplePayPayment apIBasketApplePayPayment = (APIBasketApplePayPayment) o;
    // Both the address and the token must match; Objects.equals counts two nulls as equal, and the
    // address comparison relies on APIAddress's own equals.
    return Objects.equals(this.billingAddress, apIBasketApplePayPayment.billingAddress) &&
        Objects.equals(this.token, apIBasketApplePayPayment.token);
  }

  /**
   * Get billingAddress
   * @return billingAddress
   */
  public APIAddress getBillingAddress() {
    return billingAddress;
  }

  /**
   * Get token
   * @return token
   */
  public String getToken() {
    return token;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping equal payments at equal hash codes.
    return Objects.hash(billingAddress, token);
  }

  public void setBillingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIBasketApplePayPayment {\n");
    sb.append("    billingAddress: ").append(toIndentedString(billingAddress)).append("\n");
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public APIBasketApplePayPayment token(String token) {
    this.token = token;
    return this;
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
    // Adds four spaces after each line break so the nested billing address text lines up under its
    // field name; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
