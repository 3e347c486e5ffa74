/*
 * Pairs a colour name with the image URL for that background, both read and written by Gson under
 * the keys in the SERIALIZED_NAME constants. Values are set through chainable methods or setters
 * and stored as given. equals, hashCode and toString use both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * An image URL for one background colour.
 */
public class APIImageSpecificationBackgroundColourVariant implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_COLOUR_NAME = "colourName";
  @SerializedName(SERIALIZED_NAME_COLOUR_NAME)
  private String colourName;

  /**
   * The wire key is imageURL with capitals. Gson matches it exactly, so JSON using imageUrl would
   * leave this field null.
   */
  public static final String SERIALIZED_NAME_IMAGE_URL = "imageURL";
  @SerializedName(SERIALIZED_NAME_IMAGE_URL)
  private String imageURL;

  public APIImageSpecificationBackgroundColourVariant colourName(String colourName) {
    this.colourName = colourName;
    return this;
  }

  /**
   * Get colourName
   * @return colourName
   */
  public String getColourName() {
    return colourName;
  }

  public void setColourName(String colourName) {
    this.colourName = colourName;
  }

  /**
   * Keeps the URL as a plain String; nothing here parses it or checks its form.
   */
  public APIImageSpecificationBackgroundColourVariant imageURL(String imageURL) {
    this.imageURL = imageURL;
    return this;
  }

  /**
   * Get imageURL
   * @return imageURL
   */
  public String getImageURL() {
    return imageURL;
  }

  public void setImageURL(String imageURL) {
    this.imageURL = imageURL;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIImageSpecificationBackgroundColourVariant aPIImageSpecificationBackgroundColourVariant = (APIImageSpecificationBackgroundColourVariant) o;
    // Two variants are equal only when colour and URL both match. String.equals compares colour
    // names case-sensitively, so Red and red differ.
    return Objects.equals(this.colourName, aPIImageSpecificationBackgroundColourVariant.colourName) &&
        Objects.equals(this.imageURL, aPIImageSpecificationBackgroundColourVariant.imageURL);
  }

  @Override
  public int hashCode() {
    return Objects.hash(colourName, imageURL);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIImageSpecificationBackgroundColourVariant {\n");
    sb.append("    colourName: ").append(toIndentedString(colourName)).append("\n");
    sb.append("    imageURL: ").append(toIndentedString(imageURL)).append("\n");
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
