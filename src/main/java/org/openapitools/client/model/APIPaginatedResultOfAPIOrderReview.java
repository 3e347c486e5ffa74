/*
 * Pairs one list of APIOrderReview values with a boxed total count, both mapped by Gson from their
 * SERIALIZED_NAME keys. Nothing links the two: a total of 42 alongside a list of 10 reviews is
 * held just as received. Either one can be set whole, and the list can also be built one item at a
 * time. Equality and hashing use both fields, so two pages with the same reviews but different
 * totals differ.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of order reviews and the number of reviews there are in all.
 */
public class APIPaginatedResultOfAPIOrderReview implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_TOTAL_RESULTS = "totalResults";
  /**
   * A boxed Long, so it is null when the key is absent. A null total is not equal to 0L in equals.
   */
  @SerializedName(SERIALIZED_NAME_TOTAL_RESULTS)
  private Long totalResults;

  public static final String SERIALIZED_NAME_PAGINATED_RESULT_LIST = "paginatedResultList";
  /**
   * Null until it is set, added to, or read from JSON, which is distinct from an empty list in
   * equals.
   */
  @SerializedName(SERIALIZED_NAME_PAGINATED_RESULT_LIST)
  private List<APIOrderReview> paginatedResultList = null;

  public APIPaginatedResultOfAPIOrderReview totalResults(Long totalResults) {
    this.totalResults = totalResults;
    return this;
  }

  /**
   * Get totalResults
   * @return totalResults
   */
  public Long getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(Long totalResults) {
    this.totalResults = totalResults;
  }

  /**
   * Stores the given list reference itself, so later outside changes are shared.
   */
  public APIPaginatedResultOfAPIOrderReview paginatedResultList(List<APIOrderReview> paginatedResultList) {
    this.paginatedResultList = paginatedResultList;
    return this;
  }

  /**
   * Creates an ArrayList on first use. Adding an item never updates totalResults, which keeps
   * whatever value was set.
   */
  public APIPaginatedResultOfAPIOrderReview addPaginatedResultListItem(APIOrderReview paginatedResultListItem) {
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
  public List<APIOrderReview> getPaginatedResultList() {
    return paginatedResultList;
  }

  public void setPaginatedResultList(List<APIOrderReview> paginatedResultList) {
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
    APIPaginatedResultOfAPIOrderReview aPIPaginatedResultOfAPIOrderReview = (APIPaginatedResultOfAPIOrderReview) o;
    // Both fields must match. The list is compared element by element in order.
    return Objects.equals(this.totalResults, aPIPaginatedResultOfAPIOrderReview.totalResults) &&
        Objects.equals(this.paginatedResultList, aPIPaginatedResultOfAPIOrderReview.paginatedResultList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(totalResults, paginatedResultList);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIPaginatedResultOfAPIOrderReview {\n");
    sb.append("    totalResults: ").append(toIndentedString(totalResults)).append("\n");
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
