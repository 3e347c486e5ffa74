/*
 * Gson request model that names a vendor by its GUID string, gives a postcode and nests one
 * APICreateOrderItem as the item the basket starts with. The fluent methods return this, so all
 * three parts can be set in one chain, and the setters assign the same fields. equals, hashCode
 * and toString cover the three fields in the same order and call the nested item's own methods.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Makes a basket for a vendor and postcode with a first item.
 */
public class APICreateBasket implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_VENDOR_GUID = "vendorGuid";
  /**
   * The vendor GUID and postcode are plain strings with no format check or trimming here. Values
   * that differ only in case or spacing are sent, and compared, as different values.
   */
  @SerializedName(SERIALIZED_NAME_VENDOR_GUID)
  private String vendorGuid;

  public static final String SERIALIZED_NAME_POSTCODE = "postcode";
  @SerializedName(SERIALIZED_NAME_POSTCODE)
  private String postcode;

  public static final String SERIALIZED_NAME_CREATE_ORDER_ITEM = "createOrderItem";
  /**
   * Holds a reference to the caller's item, so changing that item after it is set changes what
   * this basket sends.
   */
  @SerializedName(SERIALIZED_NAME_CREATE_ORDER_ITEM)
  private APICreateOrderItem createOrderItem;

  public APICreateBasket vendorGuid(String vendorGuid) {
    this.vendorGuid = vendorGuid;
    return this;
  }

  /**
   * Get vendorGuid
   * @return vendorGuid
   */
  public String getVendorGuid() {
    return vendorGuid;
  }

  public void setVendorGuid(String vendorGuid) {
    this.vendorGuid = vendorGuid;
  }

  public APICreateBasket postcode(String postcode) {
    this.postcode = postcode;
    return this;
  }

  /**
   * Get postcode
   * @return postcode
   */
  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public APICreateBasket createOrderItem(APICreateOrderItem createOrderItem) {
    this.createOrderItem = createOrderItem;
    return this;
  }

  /**
   * Get createOrderItem
   * @return createOrderItem
   */
  public APICreateOrderItem getCreateOrderItem() {
    return createOrderItem;
  }

  public void setCreateOrderItem(APICreateOrderItem createOrderItem) {
    this.createOrderItem = createOrderItem;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APICreateBasket aPICreateBasket = (APICreateBasket) o;
    // Compares vendorGuid, postcode and the nested item. The item is compared through
    // APICreateOrderItem.equals, which checks its menu item id, option list and quantity.
    return Objects.equals(this.vendorGuid, aPICreateBasket.vendorGuid) &&
        Objects.equals(this.postcode, aPICreateBasket.postcode) &&
        Objects.equals(this.createOrderItem, aPICreateBasket.createOrderItem);
  }

  @Override
  public int hashCode() {
    return Objects.hash(vendorGuid, postcode, createOrderItem);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APICreateBasket {\n");
    sb.append("    vendorGuid: ").append(toIndentedString(vendorGuid)).append("\n");
    sb.append("    postcode: ").append(toIndentedString(postcode)).append("\n");
    // The nested item's toString spans several lines, so toIndentedString shifts them right to
    // keep them under createOrderItem.
    sb.append("    createOrderItem: ").append(toIndentedString(createOrderItem)).append("\n");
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
