/*
 * Describes one selectable option with an id, a name and a price, mapped by Gson to the keys in
 * the SERIALIZED_NAME constants. Fields are stored through chainable methods or setters without
 * checks, and equals, hashCode and toString use all three.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One option of a menu item's option category, with its extra price.
 */
public class APIOption implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * A boxed Double, so null stands for a price missing from the JSON, and arithmetic on the
   * unboxed value then throws NullPointerException. Because it is binary floating point, a price
   * such as 0.1 is stored inexactly.
   */
  public static final String SERIALIZED_NAME_PRICE = "price";
  @SerializedName(SERIALIZED_NAME_PRICE)
  private Double price;

  public APIOption id(String id) {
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

  public APIOption name(String name) {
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

  public APIOption price(Double price) {
    this.price = price;
    return this;
  }

  /**
   * Get price
   * @return price
   */
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIOption aPIOption = (APIOption) o;
    // Price compares through Double.equals, which treats NaN as equal to itself and 0.0 as
    // different from -0.0. Ids are compared as strings.
    return Objects.equals(this.id, aPIOption.id) &&
        Objects.equals(this.name, aPIOption.name) &&
        Objects.equals(this.price, aPIOption.price);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, price);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIOption {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // Prints price through Double.toString, so 2.5 shows as 2.5 and 2 shows as 2.0.
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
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
