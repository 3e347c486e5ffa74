/*
 * Support request body with four fields that Gson maps to the keys in the SERIALIZED_NAME
 * constants. The subject travels as the string of its SubjectEnum constant through the enum's own
 * adapter, so reading JSON with an unknown subject throws. The fluent methods name, email, subject
 * and message each store one field and return this for chaining; the setters do the same without
 * returning. Nothing checks that email looks like an address or that any field is set.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

/**
 * A customer support ticket.
 */
public class APISupportRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(SubjectEnum.Adapter.class)
  public enum SubjectEnum {
    /**
     * Only constant, so fromValue accepts nothing but the exact text "GENERAL_ENQUIRY".
     */
    GENERAL_ENQUIRY("GENERAL_ENQUIRY");

    private String value;

    SubjectEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Case-sensitive linear scan over values(): "GENERAL_ENQUIRY" returns the constant, while
     * "general_enquiry" or null throws IllegalArgumentException.
     */
    public static SubjectEnum fromValue(String value) {
      for (SubjectEnum b : SubjectEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<SubjectEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SubjectEnum enumeration) throws IOException {
        // Writes getValue, the wire string, rather than the constant name.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SubjectEnum read(final JsonReader jsonReader) throws IOException {
        // nextString reads the token as text, and fromValue then rejects anything unmatched, so
        // the exception leaves the read.
        String value = jsonReader.nextString();
        return SubjectEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  public static final String SERIALIZED_NAME_SUBJECT = "subject";
  /**
   * Null until subject or setSubject is called.
   */
  @SerializedName(SERIALIZED_NAME_SUBJECT)
  private SubjectEnum subject;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public APISupportRequest name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public APISupportRequest email(String email) {
    this.email = email;
    return this;
  }

  /**
   * Get email
   * @return email
   */
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public APISupportRequest subject(SubjectEnum subject) {
    this.subject = subject;
    return this;
  }

  /**
   * Get subject
   * @return subject
   */
  public SubjectEnum getSubject() {
    return subject;
  }

  public void setSubject(SubjectEnum subject) {
    this.subject = subject;
  }

  public APISupportRequest message(String message) {
    this.message = message;
    return this;
  }

  /**
   * Get message
   * @return message
   */
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APISupportRequest aPISupportRequest = (APISupportRequest) o;
    // All four fields must match under Objects.equals, with two nulls counting as a match.
    return Objects.equals(this.name, aPISupportRequest.name) &&
        Objects.equals(this.email, aPISupportRequest.email) &&
        Objects.equals(this.subject, aPISupportRequest.subject) &&
        Objects.equals(this.message, aPISupportRequest.message);
  }

  @Override
  public int hashCode() {
    // Hashes the four fields that equals compares, in the same order, so equal requests hash
    // alike.
    return Objects.hash(name, email, subject, message);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Lists the fields in declaration order, one per line, each null shown as the word null.
    sb.append("class APISupportRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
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
    // Indents continuation lines by four spaces, so a message with line breaks stays inside the
    // block.
    return o.toString().replace("\n", "\n    ");
  }
}
