/*
 * Wraps a single string under the JSON key value; the fluent value method and setValue both just
 * store it.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Request or response body holding one nullable String value.
 */
public class APIString implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  /**
   * Returns this so construction and setting fit in one expression.
   */
  public APIString value(String value) {
    this.value = value;
    return this;
  }

  /**
   * Get value
   * @return value
   */
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIString aPIString = (APIString) o;
    // Null-safe comparison: two wrappers holding null are equal, and null never equals an empty
    // string.
    return Objects.equals(this.value, aPIString.value);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the one field, so equal wrappers hash alike.
    return Objects.hash(value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIString {\n");
    // A null value prints as the word null, so a null and the text "null" look the same here.
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
