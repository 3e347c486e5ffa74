/*
 * Holds a category as a nullable Long id and a nullable name, each tied by Gson to the JSON key in
 * its SERIALIZED_NAME constant. Fields are set through chained methods that return this or through
 * void setters, and equality, hashing and toString all use both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A cuisine a vendor is listed under.
 */
public class APIVendorCategory implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The id is a boxed Long, so a missing key leaves it null rather than 0.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public APIVendorCategory id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public APIVendorCategory name(String name) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIVendorCategory aPIVendorCategory = (APIVendorCategory) o;
    // Objects.equals calls Long.equals, so ids compare by value: 1000L held in two separate boxes
    // still counts as equal.
    return Objects.equals(this.id, aPIVendorCategory.id) &&
        Objects.equals(this.name, aPIVendorCategory.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIVendorCategory {\n");
    // A null id prints as the text null through toIndentedString.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
