/*
 * Carries the customer-support status read from JSON, with Gson mapping available and responseTime
 * through the keys in their SERIALIZED_NAME constants. The chainable methods and setters only
 * store values, and equals, hashCode and toString all use both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Whether customer support is available now, and its usual response time as text.
 */
public class APICustomerSupportStatus implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A boxed Boolean, so it has three states: true, false, and null when the key was missing from
   * the JSON. Unboxing it into a boolean throws NullPointerException on null.
   */
  public static final String SERIALIZED_NAME_AVAILABLE = "available";
  @SerializedName(SERIALIZED_NAME_AVAILABLE)
  private Boolean available;

  /**
   * Stored as the text sent and never parsed into a duration here.
   */
  public static final String SERIALIZED_NAME_RESPONSE_TIME = "responseTime";
  @SerializedName(SERIALIZED_NAME_RESPONSE_TIME)
  private String responseTime;

  public APICustomerSupportStatus available(Boolean available) {
    this.available = available;
    return this;
  }

  /**
   * Get available
   * @return available
   */
  public Boolean getAvailable() {
    return available;
  }

  public void setAvailable(Boolean available) {
    this.available = available;
  }

  public APICustomerSupportStatus responseTime(String responseTime) {
    this.responseTime = responseTime;
    return this;
  }

  /**
   * Get responseTime
   * @return responseTime
   */
  public String getResponseTime() {
    return responseTime;
  }

  public void setResponseTime(String responseTime) {
    this.responseTime = responseTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APICustomerSupportStatus aPICustomerSupportStatus = (APICustomerSupportStatus) o;
    // Two statuses are equal only when both fields match, with null matching null. Boolean.FALSE
    // and null do not match.
    return Objects.equals(this.available, aPICustomerSupportStatus.available) &&
        Objects.equals(this.responseTime, aPICustomerSupportStatus.responseTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(available, responseTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APICustomerSupportStatus {\n");
    sb.append("    available: ").append(toIndentedString(available)).append("\n");
    sb.append("    responseTime: ").append(toIndentedString(responseTime)).append("\n");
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
