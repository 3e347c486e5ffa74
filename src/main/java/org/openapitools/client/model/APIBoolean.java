/*
 * Wraps one boxed Boolean so a body can carry true, false or null. The fluent value method and
 * setValue assign the same field.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Request body holding one nullable Boolean value.
 */
public class APIBoolean implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_VALUE = "value";
  /**
   * Boxed rather than boolean, so an unset value stays null instead of becoming false.
   */
  @SerializedName(SERIALIZED_NAME_VALUE)
  private Boolean value;

  public APIBoolean value(Boolean value) {
    this.value = value;
    return this;
  }

  /**
   * Get value
   * @return value
   */
  public Boolean getValue() {
    return value;
  }

  public void setValue(Boolean value) {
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
    APIBoolean aPIBoolean = (APIBoolean) o;
    // Objects.equals treats two null values as equal, so two fresh instances compare equal.
    return Objects.equals(this.value, aPIBoolean.value);
  }

  @Override
  public int hashCode() {
    // With one field, the result is 31 plus the value's hash. A null value gives 31, and
    // Boolean.TRUE, whose hash is 1231, gives 1262.
    return Objects.hash(value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIBoolean {\n");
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
