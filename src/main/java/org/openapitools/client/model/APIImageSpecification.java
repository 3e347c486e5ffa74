/*
 * Holds a list of size variants for one image, read and written by Gson under the key
 * sizeVariants. The list starts null; addSizeVariantsItem creates it on first use, while
 * sizeVariants and setSizeVariants replace it. equals, hashCode and toString all defer to the
 * list.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An image in its size variants.
 */
public class APIImageSpecification implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_SIZE_VARIANTS = "sizeVariants";
  @SerializedName(SERIALIZED_NAME_SIZE_VARIANTS)
  private List<APIImageSpecificationSizeVariant> sizeVariants = null;

  /**
   * Stores the caller's list itself, not a copy. Later changes to that list show up in this object
   * and in its hash code.
   */
  public APIImageSpecification sizeVariants(List<APIImageSpecificationSizeVariant> sizeVariants) {
    this.sizeVariants = sizeVariants;
    return this;
  }

  public APIImageSpecification addSizeVariantsItem(APIImageSpecificationSizeVariant sizeVariantsItem) {
    // Creates the list lazily so a caller can add items without setting one first. After two calls
    // on a fresh object, the list holds two elements.
    if (this.sizeVariants == null) {
      this.sizeVariants = new ArrayList<>();
    }
    this.sizeVariants.add(sizeVariantsItem);
    return this;
  }

  /**
   * Get sizeVariants
   * @return sizeVariants
   */
  public List<APIImageSpecificationSizeVariant> getSizeVariants() {
    return sizeVariants;
  }

  public void setSizeVariants(List<APIImageSpecificationSizeVariant> sizeVariants) {
    this.sizeVariants = sizeVariants;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIImageSpecification aPIImageSpecification = (APIImageSpecification) o;
    // List equality is element-wise and order-sensitive, and a null list does not equal an empty
    // one. Two images with the same variants in another order therefore differ.
    return Objects.equals(this.sizeVariants, aPIImageSpecification.sizeVariants);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sizeVariants);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIImageSpecification {\n");
    sb.append("    sizeVariants: ").append(toIndentedString(sizeVariants)).append("\n");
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
