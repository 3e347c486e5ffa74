/*
 * Gson model sent as a request body. The token string is passed through as given, and the address
 * is nested as an APIAddress, whose own equals, hashCode and toString are called from here. The
 * builder-style methods return this, so both fields can be set in one chain before the object is
 * serialised.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pays a basket with a Google Pay token and the billing address Google Pay gave.
 */
public class APIBasketGooglePayPayment implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_TOKEN = "token";
  /**
   * Kept as an opaque string; nothing here checks or parses it.
   */
  @SerializedName(SERIALIZED_NAME_TOKEN)
  private String token;

  public static final String SERIALIZED_NAME_BILLING_ADDRESS = "billingAddress";
  @SerializedName(SERIALIZED_NAME_BILLING_ADDRESS)
  private APIAddress billingAddress;

  public APIBasketGooglePayPayment token(String token) {
    this.token = token;
    return this;
  }

  /**
   * Get token
   * @return token
   */
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public APIBasketGooglePayPayment billingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
    return this;
  }

  /**
   * Get billingAddress
   * @return billingAddress
   */
  public APIAddress getBillingAddress() {
    return billingAddress;
  }

  public void setBillingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIBasketGooglePayPayment aPIBasketGooglePayPayment = (APIBasketGooglePayPayment) o;
    // Equal only when both the token and the address are equal; two nulls count as equal.
    return Objects.equals(this.token, aPIBasketGooglePayPayment.token) &&
        Objects.equals(this.billingAddress, aPIBasketGooglePayPayment.billingAddress);
  }

  @Override
  public int hashCode() {
    // Combines the same two fields as equals, so equal payments hash alike; a null field
    // contributes zero.
    return Objects.hash(token, billingAddress);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIBasketGooglePayPayment {\n");
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
    sb.append("    billingAddress: ").append(toIndentedString(billingAddress)).append("\n");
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
    // Indents the address's own multi-line text by four spaces so it nests under
    // "billingAddress:".
    return o.toString().replace("\n", "\n    ");
  }
}
