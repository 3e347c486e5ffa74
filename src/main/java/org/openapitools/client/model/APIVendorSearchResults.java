/*
 * Wraps a vendor search response read by Gson: an outcode object plus two lists, one of refinement
 * categories and one of APIVendorSearchResult entries. Each list stays null until JSON supplies
 * it, a list is passed in, or the first add…Item call creates an ArrayList. The setters and
 * chained methods store the caller's list itself, so later changes to that list show through the
 * getters, equals and toString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class APIVendorSearchResults implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_OUTCODE = "outcode";
  @SerializedName(SERIALIZED_NAME_OUTCODE)
  private APIOutcode outcode;

  public static final String SERIALIZED_NAME_REFINEMENT_CATEGORIES = "refinementCategories";
  /**
   * Starts null rather than empty, so a response without this key stays apart from one with an
   * empty array.
   */
  @SerializedName(SERIALIZED_NAME_REFINEMENT_CATEGORIES)
  private List<APIVendorSearchRefinementCategory> refinementCategories = null;

  public static final String SERIALIZED_NAME_RESULTS = "results";
  @SerializedName(SERIALIZED_NAME_RESULTS)
  private List<APIVendorSearchResult> results = null;

  public APIVendorSearchResults()
  {
  }

  public APIVendorSearchResults outcode(APIOutcode outcode)
  {
    this.outcode = outcode;
    return this;
  }

  public APIOutcode getOutcode()
  {
    return outcode;
  }

  public void setOutcode(APIOutcode outcode)
  {
    this.outcode = outcode;
  }

  public APIVendorSearchResults refinementCategories(List<APIVendorSearchRefinementCategory> refinementCategories)
  {
    // If the list passed here cannot be modified, a later addRefinementCategoriesItem call throws
    // UnsupportedOperationException.
    this.refinementCategories = refinementCategories;
    return this;
  }

  public APIVendorSearchResults addRefinementCategoriesItem(APIVendorSearchRefinementCategory refinementCategoriesItem)
  {
    // Creates the list on the first add, so a fresh object accepts items without a setter call
    // first. A null item is still added as an element.
    if (this.refinementCategories == null)
    {
      this.refinementCategories = new ArrayList<>();
    }
    this.refinementCategories.add(refinementCategoriesItem);
    return this;
  }

  public List<APIVendorSearchRefinementCategory> getRefinementCategories()
  {
    return refinementCategories;
  }

  public void setRefinementCategories(List<APIVendorSearchRefinementCategory> refinementCategories)
  {
    this.refinementCategories = refinementCategories;
  }

  public APIVendorSearchResults results(List<APIVendorSearchResult> results)
  {
    this.results = results;
    return this;
  }

  public APIVendorSearchResults addResultsItem(APIVendorSearchResult resultsItem)
  {
    if (this.results == null)
    {
      this.results = new ArrayList<APIVendorSearchResult>();
    }
    this.results.add(resultsItem);
    return this;
  }

  public List<APIVendorSearchResult> getResults()
  {
    return results;
  }

  public void setResults(List<APIVendorSearchResult> results)
  {
    this.results = results;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    // The local is named results, so results.results below is the other object's list field.
    APIVendorSearchResults results = (APIVendorSearchResults)o;
    // List equality goes element by element and order matters. An empty list does not equal null.
    return Objects.equals(this.outcode, results.outcode) && Objects.equals(this.refinementCategories, results.refinementCategories)
        && Objects.equals(this.results, results.results);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(outcode, refinementCategories, results);
  }

  @Override
  public String toString()
  {
	  // The results text and the closing brace go to the final appends apart from the
	  // builder, and its output is returned as is.
	  final String stateNearby = 
	      new StringBuilder("class APIVendorSearchResults {\n")
	      .append("    outcode: ").append(toIndentedString(outcode)).append("\n")
	      .append("    refinementCategories: ").append(toIndentedString(refinementCategories)).append("\n")
	      .append("    results: ").append(toIndentedString(results)).append("\n}").toString()
	      ;
	  // Each value passes through toIndentedString, so every entry of the results list printed
	  // inside this text is shifted four spaces.
	  return stateNearby;
  }

  private String toIndentedString(Object o)
  {
    if (o == null)
    {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
