/*
 * Response body of client registration, filled by Gson from the keys named in the SERIALIZED_NAME
 * constants and read through the getters. The nested MessageCategoryEnum reads and writes its
 * string through its own adapter, so an unknown category string fails the whole read rather than
 * becoming null. Every field is a nullable reference, so a key missing from the JSON leaves its
 * field null; unboxing serviceAvailable or contactlessDeliveryAvailable then needs a null check
 * first. The fluent methods and setters exist for building instances in code, each simply storing
 * its argument.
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
 * Answer to client registration: whether the service is available, an announcement message and
 * its category, and the settings the app keeps for payments and delivery.
 */
public class APIRegisterClientResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(MessageCategoryEnum.Adapter.class)
  public enum MessageCategoryEnum {
    /**
     * Each constant's wire string equals its name; fromValue matches against this string, not
     * against the constant name.
     */
    ANNOUNCEMENT("ANNOUNCEMENT"),
    ISSUE("ISSUE"),
    SOFTWARE_UPGRADE("SOFTWARE_UPGRADE");

    private String value;

    MessageCategoryEnum(String value) {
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
     * Tries the three values in declaration order with case-sensitive equals: "ISSUE" returns
     * ISSUE, while "Issue" or null throw IllegalArgumentException.
     */
    public static MessageCategoryEnum fromValue(String value) {
      for (MessageCategoryEnum b : MessageCategoryEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<MessageCategoryEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final MessageCategoryEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public MessageCategoryEnum read(final JsonReader jsonReader) throws IOException {
        // nextString takes the current token as text; the lookup then throws for any text other
        // than the three values, and that exception propagates out of the read.
        String value = jsonReader.nextString();
        return MessageCategoryEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_SERVICE_AVAILABLE = "serviceAvailable";
  @SerializedName(SERIALIZED_NAME_SERVICE_AVAILABLE)
  private Boolean serviceAvailable;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_MESSAGE_CATEGORY = "messageCategory";
  /**
   * Stays null when the JSON has no messageCategory key; an unknown string throws instead.
   */
  @SerializedName(SERIALIZED_NAME_MESSAGE_CATEGORY)
  private MessageCategoryEnum messageCategory;

  public static final String SERIALIZED_NAME_CONTACTLESS_DELIVERY_AVAILABLE = "contactlessDeliveryAvailable";
  @SerializedName(SERIALIZED_NAME_CONTACTLESS_DELIVERY_AVAILABLE)
  private Boolean contactlessDeliveryAvailable;

  /**
   * Carried as a plain string and never checked or parsed here.
   */
  public static final String SERIALIZED_NAME_SQUARE_LOCATION_ID = "squareLocationId";
  @SerializedName(SERIALIZED_NAME_SQUARE_LOCATION_ID)
  private String squareLocationId;

  /**
   * Fluent forms of the setters: each stores its argument and returns this, so a response can be
   * built in one chained expression.
   */
  public APIRegisterClientResponse serviceAvailable(Boolean serviceAvailable) {
    this.serviceAvailable = serviceAvailable;
    return this;
  }

  /**
   * Get serviceAvailable
   * @return serviceAvailable
   */
  public Boolean getServiceAvailable() {
    return serviceAvailable;
  }

  public void setServiceAvailable(Boolean serviceAvailable) {
    this.serviceAvailable = serviceAvailable;
  }

  public APIRegisterClientResponse message(String message) {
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

  public APIRegisterClientResponse messageCategory(MessageCategoryEnum messageCategory) {
    this.messageCategory = messageCategory;
    return this;
  }

  /**
   * Get messageCategory
   * @return messageCategory
   */
  public MessageCategoryEnum getMessageCategory() {
    return messageCategory;
  }

  public void setMessageCategory(MessageCategoryEnum messageCategory) {
    this.messageCategory = messageCategory;
  }

  public APIRegisterClientResponse contactlessDeliveryAvailable(Boolean contactlessDeliveryAvailable) {
    this.contactlessDeliveryAvailable = contactlessDeliveryAvailable;
    return this;
  }

  /**
   * Get contactlessDeliveryAvailable
   * @return contactlessDeliveryAvailable
   */
  public Boolean getContactlessDeliveryAvailable() {
    return contactlessDeliveryAvailable;
  }

  public void setContactlessDeliveryAvailable(Boolean contactlessDeliveryAvailable) {
    this.contactlessDeliveryAvailable = contactlessDeliveryAvailable;
  }

  public APIRegisterClientResponse squareLocationId(String squareLocationId) {
    this.squareLocationId = squareLocationId;
    return this;
  }

  /**
   * Get squareLocationId
   * @return squareLocationId
   */
  public String getSquareLocationId() {
    return squareLocationId;
  }

  public void setSquareLocationId(String squareLocationId) {
    this.squareLocationId = squareLocationId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison rather than instanceof, so an instance of a subclass never equals one of
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIRegisterClientResponse aPIRegisterClientResponse = (APIRegisterClientResponse) o;
    // Compares all five fields with Objects.equals, which counts two nulls as equal and a null
    // against a value as different.
    return Objects.equals(this.serviceAvailable, aPIRegisterClientResponse.serviceAvailable) &&
        Objects.equals(this.message, aPIRegisterClientResponse.message) &&
        Objects.equals(this.messageCategory, aPIRegisterClientResponse.messageCategory) &&
        Objects.equals(this.contactlessDeliveryAvailable, aPIRegisterClientResponse.contactlessDeliveryAvailable) &&
        Objects.equals(this.squareLocationId, aPIRegisterClientResponse.squareLocationId);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields that equals compares, so equal responses always hash alike.
    return Objects.hash(serviceAvailable, message, messageCategory, contactlessDeliveryAvailable, squareLocationId);
  }

  @Override
  public String toString() {
    // Prints one line per field in declaration order inside a class block; a null field prints as
    // the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class APIRegisterClientResponse {\n");
    sb.append("    serviceAvailable: ").append(toIndentedString(serviceAvailable)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    messageCategory: ").append(toIndentedString(messageCategory)).append("\n");
    sb.append("    contactlessDeliveryAvailable: ").append(toIndentedString(contactlessDeliveryAvailable)).append("\n");
    sb.append("    squareLocationId: ").append(toIndentedString(squareLocationId)).append("\n");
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
    // Adds four spaces after each line break so a value spanning several lines stays indented
    // under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
