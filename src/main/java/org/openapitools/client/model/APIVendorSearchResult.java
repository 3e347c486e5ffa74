/*
 * Holds one vendor entry from a search response as a mutable bean that Gson fills from JSON, with
 * each private field bound to the key held in the SERIALIZED_NAME_ constant above it. Every field
 * has a boxed or object type, so a key missing from the JSON leaves its field null. Each field can
 * be written through a chained method named after it, which returns this, or through a void
 * setter; both write the same field. equals, hashCode and toString all read the same ten fields,
 * so a new field has to be added to all three to keep them in step.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class APIVendorSearchResult implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * The key names are public so other code can name a JSON key without repeating the string.
   * Changing one changes which JSON key Gson reads and writes for the field below it.
   */
  public static final String SERIALIZED_NAME_ANY_OPEN = "anyOpen";
  @SerializedName(SERIALIZED_NAME_ANY_OPEN)
  private Boolean anyOpen;

  public static final String SERIALIZED_NAME_COLLECTION_OPEN = "collectionOpen";
  @SerializedName(SERIALIZED_NAME_COLLECTION_OPEN)
  private Boolean collectionOpen;

  public static final String SERIALIZED_NAME_COLLECTION_OPENS_AT = "collectionOpensAt";
  @SerializedName(SERIALIZED_NAME_COLLECTION_OPENS_AT)
  private String collectionOpensAt;

  /**
   * Compared with Double.equals in equals, so NaN matches NaN while 0.0 and -0.0 do not match.
   */
  public static final String SERIALIZED_NAME_DELIVERY_CHARGE = "deliveryCharge";
  @SerializedName(SERIALIZED_NAME_DELIVERY_CHARGE)
  private Double deliveryCharge;

  public static final String SERIALIZED_NAME_DELIVERY_OPEN = "deliveryOpen";
  @SerializedName(SERIALIZED_NAME_DELIVERY_OPEN)
  private Boolean deliveryOpen;

  public static final String SERIALIZED_NAME_DELIVERY_OPENS_AT = "deliveryOpensAt";
  @SerializedName(SERIALIZED_NAME_DELIVERY_OPENS_AT)
  private String deliveryOpensAt;

  public static final String SERIALIZED_NAME_DISTANCE = "distance";
  @SerializedName(SERIALIZED_NAME_DISTANCE)
  private Double distance;

  /**
   * A nested object. equals and hashCode defer to APIVoucherTag's own methods, which compare its
   * two strings.
   */
  public static final String SERIALIZED_NAME_OFFER_TAG = "offerTag";
  @SerializedName(SERIALIZED_NAME_OFFER_TAG)
  private APIVoucherTag offerTag;

  public static final String SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY = "soonestOpeningTimeToday";
  @SerializedName(SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY)
  private String soonestOpeningTimeToday;

  public static final String SERIALIZED_NAME_VENDOR = "vendor";
  @SerializedName(SERIALIZED_NAME_VENDOR)
  private APIVendor vendor;

  /**
   * Gson can create the object through this no-argument constructor and then set fields by
   * reflection. Every field starts null.
   */
  public APIVendorSearchResult()
  {
  }

  /**
   * Assigns the value and returns the same instance, so calls can be chained, e.g. new
   * APIVendorSearchResult().anyOpen(true).distance(1.5). A null argument is stored as given.
   */
  public APIVendorSearchResult anyOpen(Boolean anyOpen)
  {
    this.anyOpen = anyOpen;
    return this;
  }

  /**
   * Returns null when the key was absent. Unboxing that straight into a boolean throws
   * NullPointerException.
   */
  public Boolean getAnyOpen()
  {
    return anyOpen;
  }

  public void setAnyOpen(Boolean anyOpen)
  {
    this.anyOpen = anyOpen;
  }

  public APIVendorSearchResult collectionOpen(Boolean collectionOpen)
  {
    this.collectionOpen = collectionOpen;
    return this;
  }

  public Boolean getCollectionOpen()
  {
    return collectionOpen;
  }

  public void setCollectionOpen(Boolean collectionOpen)
  {
    this.collectionOpen = collectionOpen;
  }

  public APIVendorSearchResult collectionOpensAt(String collectionOpensAt)
  {
    this.collectionOpensAt = collectionOpensAt;
    return this;
  }

  public String getCollectionOpensAt()
  {
    return collectionOpensAt;
  }

  public void setCollectionOpensAt(String collectionOpensAt)
  {
    this.collectionOpensAt = collectionOpensAt;
  }

  public APIVendorSearchResult deliveryCharge(Double deliveryCharge)
  {
    this.deliveryCharge = deliveryCharge;
    return this;
  }

  public Double getDeliveryCharge()
  {
    return deliveryCharge;
  }

  public void setDeliveryCharge(Double deliveryCharge)
  {
    this.deliveryCharge = deliveryCharge;
  }

  public APIVendorSearchResult deliveryOpen(Boolean deliveryOpen)
  {
    this.deliveryOpen = deliveryOpen;
    return this;
  }

  public Boolean getDeliveryOpen()
  {
    return deliveryOpen;
  }

  public void setDeliveryOpen(Boolean deliveryOpen)
  {
    this.deliveryOpen = deliveryOpen;
  }

  public APIVendorSearchResult deliveryOpensAt(String deliveryOpensAt)
  {
    this.deliveryOpensAt = deliveryOpensAt;
    return this;
  }

  public String getDeliveryOpensAt()
  {
    return deliveryOpensAt;
  }

  public void setDeliveryOpensAt(String deliveryOpensAt)
  {
    this.deliveryOpensAt = deliveryOpensAt;
  }

  public APIVendorSearchResult distance(Double distance)
  {
    this.distance = distance;
    return this;
  }

  public Double getDistance()
  {
    return distance;
  }

  public void setDistance(Double distance)
  {
    this.distance = distance;
  }

  public APIVendorSearchResult offerTag(APIVoucherTag offerTag)
  {
    this.offerTag = offerTag;
    return this;
  }

  public APIVoucherTag getOfferTag()
  {
    return offerTag;
  }

  public void setOfferTag(APIVoucherTag offerTag)
  {
    this.offerTag = offerTag;
  }

  public APIVendorSearchResult soonestOpeningTimeToday(String soonestOpeningTimeToday)
  {
    this.soonestOpeningTimeToday = soonestOpeningTimeToday;
    return this;
  }

  public String getSoonestOpeningTimeToday()
  {
    return soonestOpeningTimeToday;
  }

  public void setSoonestOpeningTimeToday(String soonestOpeningTimeToday)
  {
    this.soonestOpeningTimeToday = soonestOpeningTimeToday;
  }

  public APIVendorSearchResult vendor(APIVendor vendor)
  {
    this.vendor = vendor;
    return this;
  }

  public APIVendor getVendor()
  {
    return vendor;
  }

  public void setVendor(APIVendor vendor)
  {
    this.vendor = vendor;
  }

  @Override
  public boolean equals(Object o)
  {
    // The same reference returns before any field is compared.
    if (this == o)
    {
      return true;
    }
    // getClass rather than instanceof means an instance of a subclass never equals an instance of
    // this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    APIVendorSearchResult apiVendorSearchResult = (APIVendorSearchResult)o;
    // Objects.equals counts two nulls as equal, so two freshly built objects compare equal. The
    // chain stops at the first field that differs.
    return Objects.equals(this.anyOpen, apiVendorSearchResult.anyOpen) && Objects.equals(this.collectionOpen, apiVendorSearchResult.collectionOpen)
        && Objects.equals(this.collectionOpensAt, apiVendorSearchResult.collectionOpensAt) && Objects.equals(this.deliveryCharge, apiVendorSearchResult.deliveryCharge)
        && Objects.equals(this.deliveryOpen, apiVendorSearchResult.deliveryOpen) && Objects.equals(this.deliveryOpensAt, apiVendorSearchResult.deliveryOpensAt)
        && Objects.equals(this.distance, apiVendorSearchResult.distance) && Objects.equals(this.offerTag, apiVendorSearchResult.offerTag)
        && Objects.equals(this.soonestOpeningTimeToday, apiVendorSearchResult.soonestOpeningTimeToday) && Objects.equals(this.vendor, apiVendorSearchResult.vendor);
  }

  @Override
  public int hashCode()
  {
    // Hashes exactly the fields equals compares, so equal objects give equal hash codes. With all
    // ten fields null the result is 31 to the tenth power in overflowing int arithmetic.
    return Objects
        .hash(anyOpen, collectionOpen, collectionOpensAt, deliveryCharge, deliveryOpen, deliveryOpensAt, distance, offerTag, soonestOpeningTimeToday,
              vendor);
  }

  @Override
  public String toString()
  {
	  // The builder stops after "    vendor: ". The vendor text and the closing "\n}" go to
	  // the final appends as separate arguments, and its result is returned unchanged.
	  final String stateNearby = 
    	      new StringBuilder("class APIVendorSearchResult {\n")
    	      .append("    anyOpen: ").append(toIndentedString(anyOpen)).append("\n")
    	      .append("    collectionOpen: ").append(toIndentedString(collectionOpen)).append("\n")
    	      .append("    collectionOpensAt: ").append(toIndentedString(collectionOpensAt)).append("\n")
    	      .append("    deliveryCharge: ").append(toIndentedString(deliveryCharge)).append("\n")
    	      .append("    deliveryOpen: ").append(toIndentedString(deliveryOpen)).append("\n")
    	      .append("    deliveryOpensAt: ").append(toIndentedString(deliveryOpensAt)).append("\n")
    	      .append("    distance: ").append(toIndentedString(distance)).append("\n")
    	      .append("    offerTag: ").append(toIndentedString(offerTag)).append("\n")
    	      .append("    soonestOpeningTimeToday: ").append(toIndentedString(soonestOpeningTimeToday)).append("\n")
    	      .append("    vendor: ").append(toIndentedString(vendor)).append("\n}").toString()
    	      ;
    	  // Gives one line per field. With anyOpen true and every other field null, the text is
    	  // "class APIVendorSearchResult {\n    anyOpen: true\n    collectionOpen: null" and so
    	  // on, down to "    vendor: null\n}".
    	  return stateNearby;
  }

  /**
   * Null becomes the word null. Otherwise every line break in the value's text gains four spaces
   * after it. A tag printed as "class APIVoucherTag {\n    displayText: x\n}" therefore shows its
   * inner line at eight spaces and its closing brace at four, under the offerTag field.
   */
  private String toIndentedString(Object o)
  {
    if (o == null)
    {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
