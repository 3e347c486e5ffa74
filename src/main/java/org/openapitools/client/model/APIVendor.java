/*
 * Holds one vendor record as Gson reads it from JSON and writes it back, with each field tied to a
 * fixed JSON key through a public name constant. Callers fill a vendor either through chained
 * methods that return the same instance or through plain setters, and read it through getters that
 * hand back the stored values and references directly. The list and map fields start as null and
 * are created only when the first item is added through their add or put helper. equals, hashCode
 * and toString all walk the same set of fields, and the nested status enum carries its own Gson
 * adapter that maps each constant to and from its string value.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A vendor that offers delivery or collection from a physical address.
 */
public class APIVendor implements Serializable {
  /**
   * Fixes the Java serialization stream version, so instances saved before a change to the field
   * layout can still be read back unless this number is changed.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Each JSON key lives in a public constant that the annotation below reads, so renaming the Java
   * field leaves the wire format alone, while editing the constant changes the key Gson reads and
   * writes.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_CATEGORIES = "additionalCategories";
  /**
   * Gson matches this field to the key in the constant above instead of to the field name; a JSON
   * object without that key leaves the field at null.
   */
  @SerializedName(SERIALIZED_NAME_ADDITIONAL_CATEGORIES)
  private List<APIVendorCategory> additionalCategories = null;

  public static final String SERIALIZED_NAME_ADDRESS = "address";
  @SerializedName(SERIALIZED_NAME_ADDRESS)
  private APIAddress address;

  public static final String SERIALIZED_NAME_ANY_OPEN = "anyOpen";
  @SerializedName(SERIALIZED_NAME_ANY_OPEN)
  private Boolean anyOpen;

  public static final String SERIALIZED_NAME_CATEGORY = "category";
  @SerializedName(SERIALIZED_NAME_CATEGORY)
  private APIVendorCategory category;

  public static final String SERIALIZED_NAME_COLLECTION_OPEN = "collectionOpen";
  @SerializedName(SERIALIZED_NAME_COLLECTION_OPEN)
  private Boolean collectionOpen;

  /**
   * Kept as free text beside the Date field that follows; nothing in this class keeps the two in
   * step, so each has to be set on its own.
   */
  public static final String SERIALIZED_NAME_COLLECTION_OPENS_AT = "collectionOpensAt";
  @SerializedName(SERIALIZED_NAME_COLLECTION_OPENS_AT)
  private String collectionOpensAt;

  public static final String SERIALIZED_NAME_COLLECTION_OPENS_AT_DATE = "collectionOpensAtDate";
  @SerializedName(SERIALIZED_NAME_COLLECTION_OPENS_AT_DATE)
  private Date collectionOpensAtDate;

  public static final String SERIALIZED_NAME_COLLECTION_SUPPORTED = "collectionSupported";
  @SerializedName(SERIALIZED_NAME_COLLECTION_SUPPORTED)
  private Boolean collectionSupported;

  public static final String SERIALIZED_NAME_DEFAULT_SHORT_NAME = "defaultShortName";
  @SerializedName(SERIALIZED_NAME_DEFAULT_SHORT_NAME)
  private String defaultShortName;

  public static final String SERIALIZED_NAME_DELIVERY_OPEN = "deliveryOpen";
  @SerializedName(SERIALIZED_NAME_DELIVERY_OPEN)
  private Boolean deliveryOpen;

  public static final String SERIALIZED_NAME_DELIVERY_OPENS_AT = "deliveryOpensAt";
  @SerializedName(SERIALIZED_NAME_DELIVERY_OPENS_AT)
  private String deliveryOpensAt;

  public static final String SERIALIZED_NAME_DELIVERY_OPENS_AT_DATE = "deliveryOpensAtDate";
  @SerializedName(SERIALIZED_NAME_DELIVERY_OPENS_AT_DATE)
  private Date deliveryOpensAtDate;

  public static final String SERIALIZED_NAME_DELIVERY_SUPPORTED = "deliverySupported";
  @SerializedName(SERIALIZED_NAME_DELIVERY_SUPPORTED)
  private Boolean deliverySupported;

  /**
   * Boxed Integer rather than int, so a missing value stays null and can be told apart from a real
   * zero-minute delivery time.
   */
  public static final String SERIALIZED_NAME_DELIVERY_TIME_MINUTES = "deliveryTimeMinutes";
  @SerializedName(SERIALIZED_NAME_DELIVERY_TIME_MINUTES)
  private Integer deliveryTimeMinutes;

  /**
   * Boxed Double, so a vendor with no fixed charge keeps null instead of 0.0; equality on it goes
   * through Double.equals, under which NaN equals NaN but 0.0 does not equal -0.0.
   */
  public static final String SERIALIZED_NAME_FIXED_DELIVERY_CHARGE = "fixedDeliveryCharge";
  @SerializedName(SERIALIZED_NAME_FIXED_DELIVERY_CHARGE)
  private Double fixedDeliveryCharge;

  /**
   * Points to another APIVendor, so one JSON vendor can nest a second whole vendor object, and
   * equals, hashCode and toString descend into it in turn.
   */
  public static final String SERIALIZED_NAME_FULFILLED_BY_VENDOR = "fulfilledByVendor";
  @SerializedName(SERIALIZED_NAME_FULFILLED_BY_VENDOR)
  private APIVendor fulfilledByVendor;

  public static final String SERIALIZED_NAME_GUID = "guid";
  @SerializedName(SERIALIZED_NAME_GUID)
  private String guid;

  public static final String SERIALIZED_NAME_HIDDEN = "hidden";
  @SerializedName(SERIALIZED_NAME_HIDDEN)
  private Boolean hidden;

  /**
   * Boxed Long, so an id that was never sent stays null rather than 0.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_LOGO_U_R_L = "logoURL";
  @SerializedName(SERIALIZED_NAME_LOGO_U_R_L)
  private String logoURL;

  public static final String SERIALIZED_NAME_MINIMUM_COLLECTION_ORDER_VALUE = "minimumCollectionOrderValue";
  @SerializedName(SERIALIZED_NAME_MINIMUM_COLLECTION_ORDER_VALUE)
  private Double minimumCollectionOrderValue;

  public static final String SERIALIZED_NAME_MINIMUM_DELIVERY_ORDER_VALUE = "minimumDeliveryOrderValue";
  @SerializedName(SERIALIZED_NAME_MINIMUM_DELIVERY_ORDER_VALUE)
  private Double minimumDeliveryOrderValue;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_NEW_VENDOR = "newVendor";
  @SerializedName(SERIALIZED_NAME_NEW_VENDOR)
  private Boolean newVendor;

  public static final String SERIALIZED_NAME_OFFER_TAG = "offerTag";
  @SerializedName(SERIALIZED_NAME_OFFER_TAG)
  private APIVoucherTag offerTag;

  public static final String SERIALIZED_NAME_OPEN_TODAY = "openToday";
  @SerializedName(SERIALIZED_NAME_OPEN_TODAY)
  private Boolean openToday;

  /**
   * Maps each string key to its list of open periods; it stays null until openingHours,
   * setOpeningHours or putOpeningHoursItem gives it a value.
   */
  public static final String SERIALIZED_NAME_OPENING_HOURS = "openingHours";
  @SerializedName(SERIALIZED_NAME_OPENING_HOURS)
  private Map<String, List<APIOpenPeriod>> openingHours = null;

  public static final String SERIALIZED_NAME_PREVENT_SEARCH_ENGINE_INDEXING = "preventSearchEngineIndexing";
  @SerializedName(SERIALIZED_NAME_PREVENT_SEARCH_ENGINE_INDEXING)
  private Boolean preventSearchEngineIndexing;

  public static final String SERIALIZED_NAME_REVIEW_SUMMARY = "reviewSummary";
  @SerializedName(SERIALIZED_NAME_REVIEW_SUMMARY)
  private APIVendorReviewSummary reviewSummary;

  public static final String SERIALIZED_NAME_SEO_CONFIG = "seoConfig";
  @SerializedName(SERIALIZED_NAME_SEO_CONFIG)
  private APISEOConfig seoConfig;

  public static final String SERIALIZED_NAME_SHORT_NAME = "shortName";
  @SerializedName(SERIALIZED_NAME_SHORT_NAME)
  private String shortName;

  public static final String SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY = "soonestOpeningTimeToday";
  @SerializedName(SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY)
  private String soonestOpeningTimeToday;

  public static final String SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY_DATE = "soonestOpeningTimeTodayDate";
  @SerializedName(SERIALIZED_NAME_SOONEST_OPENING_TIME_TODAY_DATE)
  private Date soonestOpeningTimeTodayDate;

  /**
   * Typed as the nested enum, so Gson turns the JSON string into a constant through the enum's
   * adapter instead of keeping raw text.
   */
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private StatusEnum status;

  public static final String SERIALIZED_NAME_SVG_LOGO_U_R_L = "svgLogoURL";
  @SerializedName(SERIALIZED_NAME_SVG_LOGO_U_R_L)
  private String svgLogoURL;

  /**
   * Plain String, so any text under this key is read and written unchanged, with no mapping to
   * fixed values as status has.
   */
  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  /**
   * Also a plain String: whatever value arrives is stored as it is, and nothing in this class
   * checks it against the options named on its getter.
   */
  public static final String SERIALIZED_NAME_PHONE_CLICK_STRATEGY = "phoneClickStrategy";
  @SerializedName(SERIALIZED_NAME_PHONE_CLICK_STRATEGY)
  private String phoneClickStrategy;

  /**
   * Appends one category and returns this vendor, so calls can be chained, for example new
   * APIVendor().addAdditionalCategoriesItem(a).addAdditionalCategoriesItem(b) leaves a list of two
   * in that order.
   */
  public APIVendor addAdditionalCategoriesItem(APIVendorCategory additionalCategoriesItem) {
    // The list starts as null, so it is built on the first add; without this step the add below
    // would throw NullPointerException on a fresh vendor.
    if (this.additionalCategories == null) {
      this.additionalCategories = new ArrayList<>();
    }
    // A plain add on the list: a category that is already present is added again, and a null item
    // is stored like any other.
    this.additionalCategories.add(additionalCategoriesItem);
    return this;
  }

  /**
   * Additional categories of food offered by the vendor.
   * @return additionalCategories
   */
  
  public List<APIVendorCategory> getAdditionalCategories() {
    // Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
    // vendor and in its equals and hashCode results.
    return additionalCategories;
  }


  /**
   * Replaces the whole list with the caller's reference and returns this vendor for chaining;
   * passing null clears it, after which the next add starts a new list.
   */
  public APIVendor additionalCategories(List<APIVendorCategory> additionalCategories) {
    this.additionalCategories = additionalCategories;
    return this;
  }


  /**
   * Same assignment as the chained form but returns nothing, so it fits bean-style code that
   * expects a void setter.
   */
  public void setAdditionalCategories(List<APIVendorCategory> additionalCategories) {
    this.additionalCategories = additionalCategories;
  }


  public APIVendor address(APIAddress address) {
    this.address = address;
    return this;
  }

  /**
   * The address of the vendor.
   * @return address
   */
  
  public APIAddress getAddress() {
    return address;
  }


  public void setAddress(APIAddress address) {
    this.address = address;
  }


  /**
   * Like every chained setter in this class, it stores the argument as given, including null, and
   * returns the same instance, so a vendor can be built in one expression.
   */
  public APIVendor anyOpen(Boolean anyOpen) {
    this.anyOpen = anyOpen;
    return this;
  }

  /**
   * True if the vendor is open.
   * @return anyOpen
   */
  
  public Boolean getAnyOpen() {
    return anyOpen;
  }


  public void setAnyOpen(Boolean anyOpen) {
    this.anyOpen = anyOpen;
  }


  public APIVendor category(APIVendorCategory category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   * @return category
   */
  
  public APIVendorCategory getCategory() {
    return category;
  }


  public void setCategory(APIVendorCategory category) {
    this.category = category;
  }


  public APIVendor collectionOpen(Boolean collectionOpen) {
    this.collectionOpen = collectionOpen;
    return this;
  }

  /**
   * True if collection is open for the vendor.
   * @return collectionOpen
   */
  
  public Boolean getCollectionOpen() {
    return collectionOpen;
  }


  public void setCollectionOpen(Boolean collectionOpen) {
    this.collectionOpen = collectionOpen;
  }


  /**
   * Sets only the text form; the Date form of the same moment is set separately through
   * collectionOpensAtDate.
   */
  public APIVendor collectionOpensAt(String collectionOpensAt) {
    this.collectionOpensAt = collectionOpensAt;
    return this;
  }

  /**
   * The opening time at which collection is next available.
   * @return collectionOpensAt
   */
  
  public String getCollectionOpensAt() {
    return collectionOpensAt;
  }


  public void setCollectionOpensAt(String collectionOpensAt) {
    this.collectionOpensAt = collectionOpensAt;
  }


  /**
   * Stores the caller's Date object itself, so later changes the caller makes to that Date are
   * seen through this vendor.
   */
  public APIVendor collectionOpensAtDate(Date collectionOpensAtDate) {
    this.collectionOpensAtDate = collectionOpensAtDate;
    return this;
  }

  /**
   * The actual date at which collection is next available.
   * @return collectionOpensAtDate
   */
  
  public Date getCollectionOpensAtDate() {
    return collectionOpensAtDate;
  }


  public void setCollectionOpensAtDate(Date collectionOpensAtDate) {
    this.collectionOpensAtDate = collectionOpensAtDate;
  }


  public APIVendor collectionSupported(Boolean collectionSupported) {
    this.collectionSupported = collectionSupported;
    return this;
  }

  /**
   * True if the vendor supports collection.
   * @return collectionSupported
   */
  
  public Boolean getCollectionSupported() {
    return collectionSupported;
  }


  public void setCollectionSupported(Boolean collectionSupported) {
    this.collectionSupported = collectionSupported;
  }


  public APIVendor defaultShortName(String defaultShortName) {
    this.defaultShortName = defaultShortName;
    return this;
  }

  /**
   * Default short name of the vendor.
   * @return defaultShortName
   */
  
  public String getDefaultShortName() {
    return defaultShortName;
  }


  public void setDefaultShortName(String defaultShortName) {
    this.defaultShortName = defaultShortName;
  }


  public APIVendor deliveryOpen(Boolean deliveryOpen) {
    this.deliveryOpen = deliveryOpen;
    return this;
  }

  /**
   * True if delivery is open for this vendor.
   * @return deliveryOpen
   */
  
  public Boolean getDeliveryOpen() {
    return deliveryOpen;
  }


  public void setDeliveryOpen(Boolean deliveryOpen) {
    this.deliveryOpen = deliveryOpen;
  }


  public APIVendor deliveryOpensAt(String deliveryOpensAt) {
    this.deliveryOpensAt = deliveryOpensAt;
    return this;
  }

  /**
   * The opening time at which delivery is next available for the vendor.
   * @return deliveryOpensAt
   */
  
  public String getDeliveryOpensAt() {
    return deliveryOpensAt;
  }


  public void setDeliveryOpensAt(String deliveryOpensAt) {
    this.deliveryOpensAt = deliveryOpensAt;
  }


  public APIVendor deliveryOpensAtDate(Date deliveryOpensAtDate) {
    this.deliveryOpensAtDate = deliveryOpensAtDate;
    return this;
  }

  /**
   * The actual date at which delivery is next available for the vendor.
   * @return deliveryOpensAtDate
   */
  
  public Date getDeliveryOpensAtDate() {
    return deliveryOpensAtDate;
  }


  public void setDeliveryOpensAtDate(Date deliveryOpensAtDate) {
    this.deliveryOpensAtDate = deliveryOpensAtDate;
  }


  public APIVendor deliverySupported(Boolean deliverySupported) {
    this.deliverySupported = deliverySupported;
    return this;
  }

  /**
   * True if the vendor supports delivery.
   * @return deliverySupported
   */
  
  public Boolean getDeliverySupported() {
    return deliverySupported;
  }


  public void setDeliverySupported(Boolean deliverySupported) {
    this.deliverySupported = deliverySupported;
  }


  /**
   * Accepts any Integer, negative or null included; no range check is done here.
   */
  public APIVendor deliveryTimeMinutes(Integer deliveryTimeMinutes) {
    this.deliveryTimeMinutes = deliveryTimeMinutes;
    return this;
  }

  /**
   * Delivery time in minutes.
   * @return deliveryTimeMinutes
   */
  
  public Integer getDeliveryTimeMinutes() {
    return deliveryTimeMinutes;
  }


  public void setDeliveryTimeMinutes(Integer deliveryTimeMinutes) {
    this.deliveryTimeMinutes = deliveryTimeMinutes;
  }


  public APIVendor fixedDeliveryCharge(Double fixedDeliveryCharge) {
    this.fixedDeliveryCharge = fixedDeliveryCharge;
    return this;
  }

  /**
   * The fixed delivery charge or null.
   * @return fixedDeliveryCharge
   */
  
  public Double getFixedDeliveryCharge() {
    return fixedDeliveryCharge;
  }


  public void setFixedDeliveryCharge(Double fixedDeliveryCharge) {
    this.fixedDeliveryCharge = fixedDeliveryCharge;
  }


  /**
   * Links another vendor without copying it; passing this vendor itself would make equals,
   * hashCode and toString descend into the same object again.
   */
  public APIVendor fulfilledByVendor(APIVendor fulfilledByVendor) {
    this.fulfilledByVendor = fulfilledByVendor;
    return this;
  }

  /**
   * The vendor that will actually fulfill any orders.
   * @return fulfilledByVendor
   */
  
  public APIVendor getFulfilledByVendor() {
    return fulfilledByVendor;
  }


  public void setFulfilledByVendor(APIVendor fulfilledByVendor) {
    this.fulfilledByVendor = fulfilledByVendor;
  }


  public APIVendor guid(String guid) {
    this.guid = guid;
    return this;
  }

  /**
   * The unique id of this vendor represented by a GUID.
   * @return guid
   */
  
  public String getGuid() {
    return guid;
  }


  public void setGuid(String guid) {
    this.guid = guid;
  }


  public APIVendor hidden(Boolean hidden) {
    this.hidden = hidden;
    return this;
  }

  /**
   * True if this vendor should be hidden.
   * @return hidden
   */
  
  public Boolean getHidden() {
    return hidden;
  }


  public void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }


  public APIVendor id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * The vendor&#39;s unique id.
   * @return id
   */
  
  public Long getId() {
    return id;
  }


  public void setId(Long id) {
    this.id = id;
  }


  public APIVendor logoURL(String logoURL) {
    this.logoURL = logoURL;
    return this;
  }

  /**
   * The logo image URL of the vendor or null.
   * @return logoURL
   */
  
  public String getLogoURL() {
    return logoURL;
  }


  public void setLogoURL(String logoURL) {
    this.logoURL = logoURL;
  }


  public APIVendor minimumCollectionOrderValue(Double minimumCollectionOrderValue) {
    this.minimumCollectionOrderValue = minimumCollectionOrderValue;
    return this;
  }

  /**
   * The minimum order value for collection or null.
   * @return minimumCollectionOrderValue
   */
  
  public Double getMinimumCollectionOrderValue() {
    return minimumCollectionOrderValue;
  }


  public void setMinimumCollectionOrderValue(Double minimumCollectionOrderValue) {
    this.minimumCollectionOrderValue = minimumCollectionOrderValue;
  }


  public APIVendor minimumDeliveryOrderValue(Double minimumDeliveryOrderValue) {
    this.minimumDeliveryOrderValue = minimumDeliveryOrderValue;
    return this;
  }

  /**
   * The minimum order value for delivery or null.
   * @return minimumDeliveryOrderValue
   */
  
  public Double getMinimumDeliveryOrderValue() {
    return minimumDeliveryOrderValue;
  }


  public void setMinimumDeliveryOrderValue(Double minimumDeliveryOrderValue) {
    this.minimumDeliveryOrderValue = minimumDeliveryOrderValue;
  }


  public APIVendor name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the vendor.
   * @return name
   */
  
  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public APIVendor newVendor(Boolean newVendor) {
    this.newVendor = newVendor;
    return this;
  }

  /**
   * True if this vendor is new.
   * @return newVendor
   */
  
  public Boolean getNewVendor() {
    return newVendor;
  }


  public void setNewVendor(Boolean newVendor) {
    this.newVendor = newVendor;
  }


  public APIVendor offerTag(APIVoucherTag offerTag) {
    this.offerTag = offerTag;
    return this;
  }

  /**
   * Get offerTag
   * @return offerTag
   */
  
  public APIVoucherTag getOfferTag() {
    return offerTag;
  }


  public void setOfferTag(APIVoucherTag offerTag) {
    this.offerTag = offerTag;
  }


  public APIVendor openToday(Boolean openToday) {
    this.openToday = openToday;
    return this;
  }

  /**
   * True if the vendor is open today.
   * @return openToday
   */
  
  public Boolean getOpenToday() {
    return openToday;
  }


  public void setOpenToday(Boolean openToday) {
    this.openToday = openToday;
  }


  /**
   * Replaces the whole map with the caller's reference and returns this vendor; a later put
   * through putOpeningHoursItem then writes into that same caller-owned map.
   */
  public APIVendor openingHours(Map<String, List<APIOpenPeriod>> openingHours) {
    this.openingHours = openingHours;
    return this;
  }

  /**
   * Adds or replaces the list of periods for one key and returns this vendor for chaining.
   */
  public APIVendor putOpeningHoursItem(String key, List<APIOpenPeriod> openingHoursItem) {
    // Builds a HashMap on the first put, since the field starts as null; key order in it is
    // therefore not fixed.
    if (this.openingHours == null) {
      this.openingHours = new HashMap<>();
    }
    // Map.put replaces any list already stored under the same key, so putting "mon" twice keeps
    // only the second list.
    this.openingHours.put(key, openingHoursItem);
    return this;
  }

  /**
   * Get openingHours
   * @return openingHours
   */
  
  public Map<String, List<APIOpenPeriod>> getOpeningHours() {
    // Returns the live map, not a copy, so edits through it change this vendor directly.
    return openingHours;
  }


  public void setOpeningHours(Map<String, List<APIOpenPeriod>> openingHours) {
    this.openingHours = openingHours;
  }


  public APIVendor preventSearchEngineIndexing(Boolean preventSearchEngineIndexing) {
    this.preventSearchEngineIndexing = preventSearchEngineIndexing;
    return this;
  }

  /**
   * True if this vendor should be blocked from search engine indexing.
   * @return preventSearchEngineIndexing
   */
  
  public Boolean getPreventSearchEngineIndexing() {
    return preventSearchEngineIndexing;
  }


  public void setPreventSearchEngineIndexing(Boolean preventSearchEngineIndexing) {
    this.preventSearchEngineIndexing = preventSearchEngineIndexing;
  }


  public APIVendor reviewSummary(APIVendorReviewSummary reviewSummary) {
    this.reviewSummary = reviewSummary;
    return this;
  }

  /**
   * Get reviewSummary
   * @return reviewSummary
   */
  
  public APIVendorReviewSummary getReviewSummary() {
    return reviewSummary;
  }


  public void setReviewSummary(APIVendorReviewSummary reviewSummary) {
    this.reviewSummary = reviewSummary;
  }


  public APIVendor seoConfig(APISEOConfig seoConfig) {
    this.seoConfig = seoConfig;
    return this;
  }

  /**
   * Get seoConfig
   * @return seoConfig
   */
  
  public APISEOConfig getSeoConfig() {
    return seoConfig;
  }


  public void setSeoConfig(APISEOConfig seoConfig) {
    this.seoConfig = seoConfig;
  }


  public APIVendor shortName(String shortName) {
    this.shortName = shortName;
    return this;
  }

  /**
   * A short name for the vendor.
   * @return shortName
   */
  
  public String getShortName() {
    return shortName;
  }


  public void setShortName(String shortName) {
    this.shortName = shortName;
  }


  public APIVendor soonestOpeningTimeToday(String soonestOpeningTimeToday) {
    this.soonestOpeningTimeToday = soonestOpeningTimeToday;
    return this;
  }

  /**
   * The formatted time of today&#39;s soonest opening period.
   * @return soonestOpeningTimeToday
   */
  
  public String getSoonestOpeningTimeToday() {
    return soonestOpeningTimeToday;
  }


  public void setSoonestOpeningTimeToday(String soonestOpeningTimeToday) {
    this.soonestOpeningTimeToday = soonestOpeningTimeToday;
  }


  public APIVendor soonestOpeningTimeTodayDate(Date soonestOpeningTimeTodayDate) {
    this.soonestOpeningTimeTodayDate = soonestOpeningTimeTodayDate;
    return this;
  }

  /**
   * The actual date of today&#39;s soonest opening time.
   * @return soonestOpeningTimeTodayDate
   */
  
  public Date getSoonestOpeningTimeTodayDate() {
    return soonestOpeningTimeTodayDate;
  }


  public void setSoonestOpeningTimeTodayDate(Date soonestOpeningTimeTodayDate) {
    this.soonestOpeningTimeTodayDate = soonestOpeningTimeTodayDate;
  }


  /**
   * Takes an enum constant, so only the four declared statuses or null can be set from Java code.
   */
  public APIVendor status(StatusEnum status) {
    this.status = status;
    return this;
  }

  /**
   * The current status of the vendor.
   * @return status
   */
  
  public StatusEnum getStatus() {
    return status;
  }


  public void setStatus(StatusEnum status) {
    this.status = status;
  }


  public APIVendor svgLogoURL(String svgLogoURL) {
    this.svgLogoURL = svgLogoURL;
    return this;
  }

  /**
   * The logo SVG image URL of the vendor or null.
   * @return svgLogoURL
   */
  
  public String getSvgLogoURL() {
    return svgLogoURL;
  }


  public void setSvgLogoURL(String svgLogoURL) {
    this.svgLogoURL = svgLogoURL;
  }

  /**
   * The vendor's telephone number, for collection orders.
   * @return telephoneNumber
   */

  public String getTelephoneNumber() {
    return telephoneNumber;
  }


  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  /**
   * What a tap on the vendor's address does: "call", "phone_or_message", or nothing.
   * @return phoneClickStrategy
   */

  public String getPhoneClickStrategy() {
    return phoneClickStrategy;
  }


  public void setPhoneClickStrategy(String phoneClickStrategy) {
    this.phoneClickStrategy = phoneClickStrategy;
  }


  /**
   * Two vendors are equal only when every field in the chain below matches; Objects.equals treats
   * two nulls as equal, so two empty new vendors compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than instanceof, so an instance of a subclass never
    // equals a plain APIVendor even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIVendor apIVendor = (APIVendor) o;
    // Lists and maps compare by content in order, Dates by their millisecond value, and nested
    // vendors through their own equals; the && chain stops at the first field that differs.
    return Objects.equals(this.additionalCategories, apIVendor.additionalCategories) &&
        Objects.equals(this.address, apIVendor.address) &&
        Objects.equals(this.anyOpen, apIVendor.anyOpen) &&
        Objects.equals(this.category, apIVendor.category) &&
        Objects.equals(this.collectionOpen, apIVendor.collectionOpen) &&
        Objects.equals(this.collectionOpensAt, apIVendor.collectionOpensAt) &&
        Objects.equals(this.collectionOpensAtDate, apIVendor.collectionOpensAtDate) &&
        Objects.equals(this.collectionSupported, apIVendor.collectionSupported) &&
        Objects.equals(this.defaultShortName, apIVendor.defaultShortName) &&
        Objects.equals(this.deliveryOpen, apIVendor.deliveryOpen) &&
        Objects.equals(this.deliveryOpensAt, apIVendor.deliveryOpensAt) &&
        Objects.equals(this.deliveryOpensAtDate, apIVendor.deliveryOpensAtDate) &&
        Objects.equals(this.deliverySupported, apIVendor.deliverySupported) &&
        Objects.equals(this.deliveryTimeMinutes, apIVendor.deliveryTimeMinutes) &&
        Objects.equals(this.fixedDeliveryCharge, apIVendor.fixedDeliveryCharge) &&
        Objects.equals(this.fulfilledByVendor, apIVendor.fulfilledByVendor) &&
        Objects.equals(this.guid, apIVendor.guid) &&
        Objects.equals(this.hidden, apIVendor.hidden) &&
        Objects.equals(this.id, apIVendor.id) &&
        Objects.equals(this.logoURL, apIVendor.logoURL) &&
        Objects.equals(this.minimumCollectionOrderValue, apIVendor.minimumCollectionOrderValue) &&
        Objects.equals(this.minimumDeliveryOrderValue, apIVendor.minimumDeliveryOrderValue) &&
        Objects.equals(this.name, apIVendor.name) &&
        Objects.equals(this.newVendor, apIVendor.newVendor) &&
        Objects.equals(this.offerTag, apIVendor.offerTag) &&
        Objects.equals(this.openToday, apIVendor.openToday) &&
        Objects.equals(this.openingHours, apIVendor.openingHours) &&
        Objects.equals(this.preventSearchEngineIndexing, apIVendor.preventSearchEngineIndexing) &&
        Objects.equals(this.reviewSummary, apIVendor.reviewSummary) &&
        Objects.equals(this.seoConfig, apIVendor.seoConfig) &&
        Objects.equals(this.shortName, apIVendor.shortName) &&
        Objects.equals(this.soonestOpeningTimeToday, apIVendor.soonestOpeningTimeToday) &&
        Objects.equals(this.soonestOpeningTimeTodayDate, apIVendor.soonestOpeningTimeTodayDate) &&
        Objects.equals(this.status, apIVendor.status) &&
        Objects.equals(this.svgLogoURL, apIVendor.svgLogoURL);
  }

  /**
   * Built with Objects.hash over the same fields that equals compares, so equal vendors give equal
   * hashes; a vendor changed after it was put into a HashSet or used as a HashMap key gets a new
   * hash and may no longer be found there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(additionalCategories, address, anyOpen, category, collectionOpen, collectionOpensAt, collectionOpensAtDate, collectionSupported, defaultShortName, deliveryOpen, deliveryOpensAt, deliveryOpensAtDate, deliverySupported, deliveryTimeMinutes, fixedDeliveryCharge, fulfilledByVendor, guid, hidden, id, logoURL, minimumCollectionOrderValue, minimumDeliveryOrderValue, name, newVendor, offerTag, openToday, openingHours, preventSearchEngineIndexing, reviewSummary, seoConfig, shortName, soonestOpeningTimeToday, soonestOpeningTimeTodayDate, status, svgLogoURL);
  }

  /**
   * Prints one field per line inside a class header, passing each value through toIndentedString
   * so that nested objects spread over several lines stay indented under their field name.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIVendor {\n");
    sb.append("    additionalCategories: ").append(toIndentedString(additionalCategories)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    anyOpen: ").append(toIndentedString(anyOpen)).append("\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    collectionOpen: ").append(toIndentedString(collectionOpen)).append("\n");
    sb.append("    collectionOpensAt: ").append(toIndentedString(collectionOpensAt)).append("\n");
    sb.append("    collectionOpensAtDate: ").append(toIndentedString(collectionOpensAtDate)).append("\n");
    sb.append("    collectionSupported: ").append(toIndentedString(collectionSupported)).append("\n");
    sb.append("    defaultShortName: ").append(toIndentedString(defaultShortName)).append("\n");
    sb.append("    deliveryOpen: ").append(toIndentedString(deliveryOpen)).append("\n");
    sb.append("    deliveryOpensAt: ").append(toIndentedString(deliveryOpensAt)).append("\n");
    sb.append("    deliveryOpensAtDate: ").append(toIndentedString(deliveryOpensAtDate)).append("\n");
    sb.append("    deliverySupported: ").append(toIndentedString(deliverySupported)).append("\n");
    sb.append("    deliveryTimeMinutes: ").append(toIndentedString(deliveryTimeMinutes)).append("\n");
    sb.append("    fixedDeliveryCharge: ").append(toIndentedString(fixedDeliveryCharge)).append("\n");
    sb.append("    fulfilledByVendor: ").append(toIndentedString(fulfilledByVendor)).append("\n");
    sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
    sb.append("    hidden: ").append(toIndentedString(hidden)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    logoURL: ").append(toIndentedString(logoURL)).append("\n");
    sb.append("    minimumCollectionOrderValue: ").append(toIndentedString(minimumCollectionOrderValue)).append("\n");
    sb.append("    minimumDeliveryOrderValue: ").append(toIndentedString(minimumDeliveryOrderValue)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    newVendor: ").append(toIndentedString(newVendor)).append("\n");
    sb.append("    offerTag: ").append(toIndentedString(offerTag)).append("\n");
    sb.append("    openToday: ").append(toIndentedString(openToday)).append("\n");
    sb.append("    openingHours: ").append(toIndentedString(openingHours)).append("\n");
    sb.append("    preventSearchEngineIndexing: ").append(toIndentedString(preventSearchEngineIndexing)).append("\n");
    sb.append("    reviewSummary: ").append(toIndentedString(reviewSummary)).append("\n");
    sb.append("    seoConfig: ").append(toIndentedString(seoConfig)).append("\n");
    sb.append("    shortName: ").append(toIndentedString(shortName)).append("\n");
    sb.append("    soonestOpeningTimeToday: ").append(toIndentedString(soonestOpeningTimeToday)).append("\n");
    sb.append("    soonestOpeningTimeTodayDate: ").append(toIndentedString(soonestOpeningTimeTodayDate)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    svgLogoURL: ").append(toIndentedString(svgLogoURL)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text null for a missing value rather than calling toString on it, which would
    // throw.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break, so a nested value printing "class APIAddress {\n}"
    // becomes "class APIAddress {\n    }" and lines up under its parent field.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The current status of the vendor.
   */
  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    /**
     * Each constant carries the exact string used in JSON, which here matches the constant name;
     * fromValue and the adapter rely on this string, not on the Java name.
     */
    ACTIVE("ACTIVE"),
    TEMPORARILY_OFFLINE("TEMPORARILY_OFFLINE"),
    COMING_SOON("COMING_SOON"),
    INACTIVE("INACTIVE");

    /**
     * The wire string for this constant, set once by the constructor and returned by getValue and
     * toString.
     */
    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // String.valueOf turns a null value into the text null instead of throwing, though every
      // constant here is built with a non-null string.
      return String.valueOf(value);
    }

    /**
     * Finds the constant whose wire string matches by a linear scan over the four values, throwing
     * when none match.
     */
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : StatusEnum.values()) {
        // Exact, case-sensitive match, so "ACTIVE" maps to ACTIVE while "active" matches nothing
        // and falls through to the exception; a null argument never matches either.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Unknown strings fail loudly rather than mapping to a default, so a new status sent in JSON
      // makes reading the whole vendor fail until a matching constant is added.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<StatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
        // Writes the constant's wire string as a JSON string value, for example
        // TEMPORARILY_OFFLINE is written as "TEMPORARILY_OFFLINE".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StatusEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string; Gson's reader throws if that token is not a string or
        // a number.
        String value = jsonReader.nextString();
        // Passes the text to fromValue, so the same exact-match rule and the same
        // IllegalArgumentException on an unknown value apply during JSON reading.
        return StatusEnum.fromValue(value);
      }
    }
  }

}
