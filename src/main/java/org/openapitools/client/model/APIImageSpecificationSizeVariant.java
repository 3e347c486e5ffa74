/*
 * Holds one named image size and the list of type variants under it. Gson's @SerializedName binds
 * each field to a JSON key, so a JSON body maps field by field. Values arrive through the
 * chainable methods, the setters or Gson. The list starts null until a caller sets it or adds its
 * first item. equals, hashCode and toString all cover both fields, and toString nests each
 * variant's own text one level deeper.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIImageSpecificationSizeVariant implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_SIZE_NAME = "sizeName";
  @SerializedName(SERIALIZED_NAME_SIZE_NAME)
  private String sizeName;

  /**
   * Left null rather than empty, so an absent list and an empty list stay distinct in equals, and
   * toString prints the word null for the first.
   */
  public static final String SERIALIZED_NAME_TYPE_VARIANTS = "typeVariants";
  @SerializedName(SERIALIZED_NAME_TYPE_VARIANTS)
  private List<APIImageSpecificationTypeVariant> typeVariants = null;

  public APIImageSpecificationSizeVariant sizeName(String sizeName) {
    
    
    this.sizeName = sizeName;
    return this;
  }

   /**
   * Get sizeName
   * @return sizeName
  **/
  public String getSizeName() {
    return sizeName;
  }


  public void setSizeName(String sizeName) {
    this.sizeName = sizeName;
  }


  public APIImageSpecificationSizeVariant typeVariants(List<APIImageSpecificationTypeVariant> typeVariants) {
    
    
    this.typeVariants = typeVariants;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so items can be added to a fresh object. After
   * typeVariants(List), it appends to the caller's list instead, which throws
   * UnsupportedOperationException if that list is immutable.
   */
  public APIImageSpecificationSizeVariant addTypeVariantsItem(APIImageSpecificationTypeVariant typeVariantsItem) {
    if (this.typeVariants == null) {
      this.typeVariants = new ArrayList<>();
    }
    this.typeVariants.add(typeVariantsItem);
    return this;
  }

   /**
   * Get typeVariants
   * @return typeVariants
  **/
  public List<APIImageSpecificationTypeVariant> getTypeVariants() {
    return typeVariants;
  }


  public void setTypeVariants(List<APIImageSpecificationTypeVariant> typeVariants) {
    this.typeVariants = typeVariants;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIImageSpecificationSizeVariant apIImageSpecificationSizeVariant = (APIImageSpecificationSizeVariant) o;
    return Objects.equals(this.sizeName, apIImageSpecificationSizeVariant.sizeName) &&
        Objects.equals(this.typeVariants, apIImageSpecificationSizeVariant.typeVariants);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sizeName, typeVariants);
  }


  @Override
  public String toString() {
    return "class APIImageSpecificationSizeVariant {\n" +
        "    sizeName: " + toIndentedString(sizeName) + "\n" +
        "    typeVariants: " + toIndentedString(typeVariants) + "\n" +
        "}";
  }

  /**
   * Shifts every line after the first by four spaces so a nested object's multi-line text sits
   * under its key. A null field prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
