/*
 * Carries a slot's id, display text and full text as nullable strings, each mapped by Gson to the
 * JSON key held in its SERIALIZED_NAME constant. Every field has a getter, a void setter and a
 * chained setter that returns the same instance, and none of them checks its input. equals,
 * hashCode and toString all walk the same three fields in the same order.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A time slot a basket can be delivered or collected in.
 */
public class APITimeSlot implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Gson reads and writes the key from this constant, so renaming the Java field leaves the JSON
   * unchanged while editing the constant changes it.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_DISPLAY_TEXT = "displayText";
  @SerializedName(SERIALIZED_NAME_DISPLAY_TEXT)
  private String displayText;

  public static final String SERIALIZED_NAME_FULL_SLOT = "fullSlot";
  @SerializedName(SERIALIZED_NAME_FULL_SLOT)
  private String fullSlot;

  public APITimeSlot id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public APITimeSlot displayText(String displayText) {
    this.displayText = displayText;
    return this;
  }

  /**
   * Get displayText
   * @return displayText
   */
  public String getDisplayText() {
    return displayText;
  }

  public void setDisplayText(String displayText) {
    this.displayText = displayText;
  }

  public APITimeSlot fullSlot(String fullSlot) {
    this.fullSlot = fullSlot;
    return this;
  }

  /**
   * Get fullSlot
   * @return fullSlot
   */
  public String getFullSlot() {
    return fullSlot;
  }

  public void setFullSlot(String fullSlot) {
    this.fullSlot = fullSlot;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // APITimeSlot, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APITimeSlot aPITimeSlot = (APITimeSlot) o;
    return Objects.equals(this.id, aPITimeSlot.id) &&
        Objects.equals(this.displayText, aPITimeSlot.displayText) &&
        Objects.equals(this.fullSlot, aPITimeSlot.fullSlot);
  }

  @Override
  public int hashCode() {
    // Objects.hash counts a null field as 0, so a slot with all three fields null hashes to 29791,
    // which is 31 * 31 * 31.
    return Objects.hash(id, displayText, fullSlot);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APITimeSlot {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    displayText: ").append(toIndentedString(displayText)).append("\n");
    sb.append("    fullSlot: ").append(toIndentedString(fullSlot)).append("\n");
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
