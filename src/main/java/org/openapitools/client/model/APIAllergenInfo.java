/*
 * Gson model that pairs free text with one TypeEnum constant. The nested Adapter is bound to the
 * enum through @JsonAdapter, so the type field is read and written as its bare string. An unknown
 * string from the server stops parsing with IllegalArgumentException. The fluent methods and the
 * setters assign the same fields, so a request can be built in one chain. equals, hashCode and
 * toString all cover the same two fields.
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
 * One allergen statement of a product: its text and the allergen it names.
 */
public class APIAllergenInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    ALLERGEN("ALLERGEN"),
    SOYA("SOYA"),
    NUTS("NUTS"),
    CELERY("CELERY"),
    MUSTARD("MUSTARD"),
    EGGS("EGGS"),
    SESAME("SESAME"),
    FISH("FISH"),
    CRUSTACEANS("CRUSTACEANS"),
    MOLLUSCS("MOLLUSCS"),
    SULPHITES("SULPHITES"),
    LUPIN("LUPIN"),
    GLUTEN("GLUTEN"),
    WHEAT("WHEAT"),
    MILK("MILK");

    /**
     * Each constant's value matches its name. Changing a value changes only the JSON form, because
     * fromValue and the Adapter use value and never name().
     */
    private String value;

    TypeEnum(String value) {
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
     * A linear scan that compares each value exactly, case included. For example, "milk" or null
     * matches no constant and throws, with the text in the message.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, which then fails in
        // fromValue.
        String value = jsonReader.nextString();
        return TypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;

  public APIAllergenInfo text(String text) {
    this.text = text;
    return this;
  }

  /**
   * Get text
   * @return text
   */
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public APIAllergenInfo type(TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   */
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass is used rather than instanceof, so an instance of a subclass is never equal to this
    // class and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIAllergenInfo aPIAllergenInfo = (APIAllergenInfo) o;
    return Objects.equals(this.text, aPIAllergenInfo.text) &&
        Objects.equals(this.type, aPIAllergenInfo.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIAllergenInfo {\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
    // Indents continuation lines so a nested model's text lines up under its field: "a\nb" becomes
    // "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
