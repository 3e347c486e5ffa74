/*
 * Holds a type name and the background colour variants that belong to it, one level below a size
 * variant in the image specification tree. Gson fills the fields from the JSON keys named in
 * @SerializedName. Callers may instead chain the value methods, which return this, or use the
 * plain setters. The list stays null until it is set or the first item is added. equals, hashCode
 * and toString all walk that list element by element.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIImageSpecificationTypeVariant implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Stays null when the JSON has no such key, so getBackgroundColourVariants then returns null,
   * not an empty list.
   */
  public static final String SERIALIZED_NAME_BACKGROUND_COLOUR_VARIANTS = "backgroundColourVariants";
  @SerializedName(SERIALIZED_NAME_BACKGROUND_COLOUR_VARIANTS)
  private List<APIImageSpecificationBackgroundColourVariant> backgroundColourVariants = null;

  public static final String SERIALIZED_NAME_TYPE_NAME = "typeName";
  @SerializedName(SERIALIZED_NAME_TYPE_NAME)
  private String typeName;

  public APIImageSpecificationTypeVariant backgroundColourVariants(List<APIImageSpecificationBackgroundColourVariant> backgroundColourVariants) {
    
    
    this.backgroundColourVariants = backgroundColourVariants;
    return this;
  }

  public APIImageSpecificationTypeVariant addBackgroundColourVariantsItem(APIImageSpecificationBackgroundColourVariant backgroundColourVariantsItem) {
    if (this.backgroundColourVariants == null) {
      this.backgroundColourVariants = new ArrayList<>();
    }
    this.backgroundColourVariants.add(backgroundColourVariantsItem);
    return this;
  }

   /**
   * Get backgroundColourVariants
   * @return backgroundColourVariants
  **/
  public List<APIImageSpecificationBackgroundColourVariant> getBackgroundColourVariants() {
    // Returns the stored list itself, so changes the caller makes to it change this object and its
    // hash code.
    return backgroundColourVariants;
  }


  public void setBackgroundColourVariants(List<APIImageSpecificationBackgroundColourVariant> backgroundColourVariants) {
    this.backgroundColourVariants = backgroundColourVariants;
  }


  public APIImageSpecificationTypeVariant typeName(String typeName) {
    
    
    this.typeName = typeName;
    return this;
  }

   /**
   * Get typeName
   * @return typeName
  **/
  public String getTypeName() {
    return typeName;
  }


  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIImageSpecificationTypeVariant apIImageSpecificationTypeVariant = (APIImageSpecificationTypeVariant) o;
    return Objects.equals(this.backgroundColourVariants, apIImageSpecificationTypeVariant.backgroundColourVariants) &&
        Objects.equals(this.typeName, apIImageSpecificationTypeVariant.typeName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(backgroundColourVariants, typeName);
  }


  @Override
  public String toString() {
    return "class APIImageSpecificationTypeVariant {\n" +
        "    backgroundColourVariants: " + toIndentedString(backgroundColourVariants) + "\n" +
        "    typeName: " + toIndentedString(typeName) + "\n" +
        "}";
  }

  /**
   * For example, nested text made of line a, a line break and line b comes back as a, the line
   * break, four spaces and b. This way nested blocks line up under their key.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
