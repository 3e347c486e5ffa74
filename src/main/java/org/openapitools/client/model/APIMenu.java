/*
 * Top of the menu tree: a menu holds its categories and offers, plus an id and two vendor
 * identifiers, each bound by @SerializedName to a JSON key for Gson. Categories nest further
 * categories and items, so a parsed menu is a tree reached through the list getters. Either list
 * starts null and becomes an ArrayList on the first add call. The value methods return this, so a
 * menu can be built in one chained expression. equals and hashCode compare all five fields and
 * descend into every category and offer, so their cost grows with the size of the tree.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIMenu implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_CATEGORIES = "categories";
  @SerializedName(SERIALIZED_NAME_CATEGORIES)
  private List<APIMenuCategory> categories = null;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_OFFERS = "offers";
  @SerializedName(SERIALIZED_NAME_OFFERS)
  private List<APIMenuOffer> offers = null;

  public static final String SERIALIZED_NAME_VENDOR_GUID = "vendorGuid";
  @SerializedName(SERIALIZED_NAME_VENDOR_GUID)
  private String vendorGuid;

  /**
   * vendorID is a Long and vendorGuid a String. The two are stored independently, and nothing here
   * checks that they agree.
   */
  public static final String SERIALIZED_NAME_VENDOR_I_D = "vendorID";
  @SerializedName(SERIALIZED_NAME_VENDOR_I_D)
  private Long vendorID;

  public APIMenu categories(List<APIMenuCategory> categories) {
    
    
    this.categories = categories;
    return this;
  }

  /**
   * Appends after lazily creating the list. Calling categories(List) afterwards replaces the list
   * and drops the items added here.
   */
  public APIMenu addCategoriesItem(APIMenuCategory categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  public List<APIMenuCategory> getCategories() {
    return categories;
  }


  public void setCategories(List<APIMenuCategory> categories) {
    this.categories = categories;
  }


  public APIMenu id(String id) {
    
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  /**
   * Stores the caller's list by reference with no copy, so later changes to that list show through
   * getOffers, equals and hashCode.
   */
  public APIMenu offers(List<APIMenuOffer> offers) {
    
    
    this.offers = offers;
    return this;
  }

  public APIMenu addOffersItem(APIMenuOffer offersItem) {
    if (this.offers == null) {
      this.offers = new ArrayList<>();
    }
    this.offers.add(offersItem);
    return this;
  }

   /**
   * Get offers
   * @return offers
  **/
  public List<APIMenuOffer> getOffers() {
    return offers;
  }


  public void setOffers(List<APIMenuOffer> offers) {
    this.offers = offers;
  }


  public APIMenu vendorGuid(String vendorGuid) {
    
    
    this.vendorGuid = vendorGuid;
    return this;
  }

   /**
   * Get vendorGuid
   * @return vendorGuid
  **/
  public String getVendorGuid() {
    return vendorGuid;
  }


  public void setVendorGuid(String vendorGuid) {
    this.vendorGuid = vendorGuid;
  }


  public APIMenu vendorID(Long vendorID) {
    
    
    this.vendorID = vendorID;
    return this;
  }

   /**
   * Get vendorID
   * @return vendorID
  **/
  public Long getVendorID() {
    return vendorID;
  }


  public void setVendorID(Long vendorID) {
    this.vendorID = vendorID;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIMenu apIMenu = (APIMenu) o;
    // Compares the lists with List.equals, so categories in a different order make two menus
    // unequal, and a null list never equals an empty one.
    return Objects.equals(this.categories, apIMenu.categories) &&
        Objects.equals(this.id, apIMenu.id) &&
        Objects.equals(this.offers, apIMenu.offers) &&
        Objects.equals(this.vendorGuid, apIMenu.vendorGuid) &&
        Objects.equals(this.vendorID, apIMenu.vendorID);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categories, id, offers, vendorGuid, vendorID);
  }


  @Override
  public String toString() {
    return "class APIMenu {\n" +
        "    categories: " + toIndentedString(categories) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    offers: " + toIndentedString(offers) + "\n" +
        "    vendorGuid: " + toIndentedString(vendorGuid) + "\n" +
        "    vendorID: " + toIndentedString(vendorID) + "\n" +
        "}";
  }

  /**
   * Adds four spaces after each line break so a nested category's block prints indented under its
   * key.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
