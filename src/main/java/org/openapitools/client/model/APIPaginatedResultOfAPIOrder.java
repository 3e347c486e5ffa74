/*
 * Wraps a single list of APIOrder values that Gson fills from the key "paginatedResultList". The
 * list can be set whole, or built up one item at a time with the add method. Equality, hashing and
 * toString all depend on that list alone, and they compare its elements through APIOrder's own
 * equals.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of orders.
 */
public class APIPaginatedResultOfAPIOrder implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_PAGINATED_RESULT_LIST = "paginatedResultList";
  /**
   * Stays null until it is set, added to, or present in the parsed JSON. A page with the key
   * absent is therefore not equal to a page with an empty list.
   */
  @SerializedName(SERIALIZED_NAME_PAGINATED_RESULT_LIST)
  private List<APIOrder> paginatedResultList = null;

  /**
   * Keeps the caller's list reference without copying it, so changes made outside the object show
   * up here.
   */
  public APIPaginatedResultOfAPIOrder paginatedResultList(List<APIOrder> paginatedResultList) {
    this.paginatedResultList = paginatedResultList;
    return this;
  }

  /**
   * Creates an ArrayList on the first call when the field is null. Adding to a fixed-size list
   * stored earlier throws UnsupportedOperationException.
   */
  public APIPaginatedResultOfAPIOrder addPaginatedResultListItem(APIOrder paginatedResultListItem) {
    if (this.paginatedResultList == null) {
      this.paginatedResultList = new ArrayList<>();
    }
    this.paginatedResultList.add(paginatedResultListItem);
    return this;
  }

  /**
   * Get paginatedResultList
   * @return paginatedResultList
   */
  public List<APIOrder> getPaginatedResultList() {
    return paginatedResultList;
  }

  public void setPaginatedResultList(List<APIOrder> paginatedResultList) {
    this.paginatedResultList = paginatedResultList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIPaginatedResultOfAPIOrder aPIPaginatedResultOfAPIOrder = (APIPaginatedResultOfAPIOrder) o;
    // Objects.equals on two lists compares size and then elements in order, so the same orders in
    // a different order are not equal.
    return Objects.equals(this.paginatedResultList, aPIPaginatedResultOfAPIOrder.paginatedResultList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(paginatedResultList);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIPaginatedResultOfAPIOrder {\n");
    sb.append("    paginatedResultList: ").append(toIndentedString(paginatedResultList)).append("\n");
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
