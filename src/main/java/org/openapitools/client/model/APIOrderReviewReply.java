/*
 * Holds one reply's text, Gson-mapped under the key "content". It is built with a fluent method or
 * a setter, and equality and hashing rest on content alone, so two replies with the same text are
 * equal.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A vendor's reply to an order review.
 */
public class APIOrderReviewReply implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_CONTENT = "content";
  @SerializedName(SERIALIZED_NAME_CONTENT)
  private String content;

  public APIOrderReviewReply content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Get content
   * @return content
   */
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Compares exact classes, so a subclass instance never equals this type. A null content equals
   * only another null content.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIOrderReviewReply aPIOrderReviewReply = (APIOrderReviewReply) o;
    return Objects.equals(this.content, aPIOrderReviewReply.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(content);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIOrderReviewReply {\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null becomes the text "null". Each newline in the text is followed by four spaces, so
    // multi-line content stays indented inside a parent's toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
