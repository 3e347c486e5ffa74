/*
 * Payment body carrying one nested APIBrowserInfo under the browserInfo key, which Gson serializes
 * with that type's own mapping. The fluent browserInfo method and setBrowserInfo both store the
 * reference as given, so later changes to that object show through this one.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pays a basket with the stored card chosen as its payment method.
 */
public class APIStoredCardPayment implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_BROWSER_INFO = "browserInfo";
  @SerializedName(SERIALIZED_NAME_BROWSER_INFO)
  private APIBrowserInfo browserInfo;

  public APIStoredCardPayment browserInfo(APIBrowserInfo browserInfo) {
    this.browserInfo = browserInfo;
    return this;
  }

  /**
   * Get browserInfo
   * @return browserInfo
   */
  public APIBrowserInfo getBrowserInfo() {
    return browserInfo;
  }

  public void setBrowserInfo(APIBrowserInfo browserInfo) {
    this.browserInfo = browserInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIStoredCardPayment aPIStoredCardPayment = (APIStoredCardPayment) o;
    // Delegates to APIBrowserInfo.equals through Objects.equals; two payments with no browserInfo
    // are equal.
    return Objects.equals(this.browserInfo, aPIStoredCardPayment.browserInfo);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the single field, consistent with equals.
    return Objects.hash(browserInfo);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIStoredCardPayment {\n");
    sb.append("    browserInfo: ").append(toIndentedString(browserInfo)).append("\n");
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
    // The nested object's toString may span lines; each break gains four spaces so it nests inside
    // this block.
    return o.toString().replace("\n", "\n    ");
  }
}
