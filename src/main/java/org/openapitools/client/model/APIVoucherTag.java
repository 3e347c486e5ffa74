/*
 * Holds a two-string tag that Gson reads from and writes to JSON under the keys displayText and
 * offerDescription; APIVendorSearchResult carries it as offerTag. Values are set through chained
 * methods or void setters, and equals, hashCode and toString all use both strings.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class APIVoucherTag implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_DISPLAY_TEXT = "displayText";
  @SerializedName(SERIALIZED_NAME_DISPLAY_TEXT)
  private String displayText;

  public static final String SERIALIZED_NAME_OFFER_DESCRIPTION = "offerDescription";
  @SerializedName(SERIALIZED_NAME_OFFER_DESCRIPTION)
  private String offerDescription;

  /**
   * No constructor is declared, so Java supplies a public no-argument one that leaves both fields
   * null.
   */
  public APIVoucherTag displayText(String displayText)
  {
    this.displayText = displayText;
    return this;
  }

  public String getDisplayText()
  {
    return displayText;
  }

  public void setDisplayText(String displayText)
  {
    this.displayText = displayText;
  }

  public APIVoucherTag offerDescription(String offerDescription)
  {
    this.offerDescription = offerDescription;
    return this;
  }

  public String getOfferDescription()
  {
    return offerDescription;
  }

  public void setOfferDescription(String offerDescription)
  {
    this.offerDescription = offerDescription;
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
    APIVoucherTag apiVoucherTag = (APIVoucherTag)o;
    return Objects.equals(this.displayText, apiVoucherTag.displayText) && Objects.equals(this.offerDescription, apiVoucherTag.offerDescription);
  }

  @Override
  public int hashCode()
  {
    // With both fields null this is 961, which is 31 times 31. Equal tags always share a hash code
    // because both methods use the same two fields.
    return Objects.hash(displayText, offerDescription);
  }

  @Override
  public String toString()
  {
	  // The offerDescription text and closing brace go to the final appends as separate
	  // arguments.
	  final String stateNearby = 
    	      new StringBuilder("class APIVoucherTag {\n")
    	      .append("    displayText: ").append(toIndentedString(displayText)).append("\n")
    	      .append("    offerDescription: ").append(toIndentedString(offerDescription)).append("\n}").toString()
    	      ;
    	  // The text takes the form "class APIVoucherTag {\n    displayText: ...\n
    	  // offerDescription: ...\n}", with null fields shown as null.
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
