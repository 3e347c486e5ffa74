/*
 * Holds one basket as exchanged in JSON through Gson. Each field carries a @SerializedName key
 * taken from its public constant, and two nested enums bind their string values through custom
 * TypeAdapters that reject unknown strings. Values are set either through fluent methods that
 * return this for chaining or through void setters, and both store references as given, without
 * validation or copying. List fields start as null and are created on demand by the add*Item
 * methods. equals and hashCode use the same field set, and toString renders a nested, indented
 * text form through toIndentedString.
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
import java.util.List;
import java.util.Objects;

/**
 * The object is mutable and holds no locks, so a basket shared across threads needs outside
 * synchronisation; Java serialization of it also needs every referenced object, such as the order
 * and the list elements, to be serializable.
 */
public class APIBasket implements Serializable {
  /**
   * The annotation makes Gson use the nested Adapter for this enum, so JSON holds the value string
   * and is read back through fromValue rather than Gson's default name matching.
   */
  @JsonAdapter(AvailableCardSchemesEnum.Adapter.class)
  public enum AvailableCardSchemesEnum {
    VISA("VISA"),
    
    VISA_ELECTRON("VISA_ELECTRON"),
    
    MASTERCARD("MASTERCARD"),
    
    MAESTRO("MAESTRO"),
    
    AMEX("AMEX");

    /**
     * The wire string used for lookup and output; here it matches the constant name, but fromValue
     * compares against this field, not name(), so the two may differ if a constant is ever added
     * with a different string.
     */
    private String value;

    AvailableCardSchemesEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear scan over values() with a case-sensitive equals, so "VISA" maps to VISA while "visa"
     * or null finds no match and throws IllegalArgumentException, because b.value.equals(null) is
     * false.
     */
    public static AvailableCardSchemesEnum fromValue(String value) {
      for (AvailableCardSchemesEnum b : AvailableCardSchemesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * Gson type adapter that writes and reads the enum as a bare JSON string, keeping wire values
     * and constants tied through getValue and fromValue.
     */
    public static class Adapter extends TypeAdapter<AvailableCardSchemesEnum> {
      @Override
      public void write(JsonWriter jsonWriter, AvailableCardSchemesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AvailableCardSchemesEnum read(JsonReader jsonReader) throws IOException {
        // nextString expects a string token; a number or object in this position fails inside
        // Gson, and an unknown string makes fromValue throw, which aborts reading the whole basket
        // rather than skipping the entry.
        String value = jsonReader.nextString();
        return AvailableCardSchemesEnum.fromValue(value);
      }
    }
  }

  /**
   * The constant is both the JSON key and a public name for callers, so changing its text changes
   * which JSON property fills amountToMinimumOrderValue.
   */
  public static final String SERIALIZED_NAME_AMOUNT_TO_MINIMUM_ORDER_VALUE = "amountToMinimumOrderValue";
  @SerializedName(SERIALIZED_NAME_AMOUNT_TO_MINIMUM_ORDER_VALUE)
  private Double amountToMinimumOrderValue;

  public static final String SERIALIZED_NAME_ANTICIPATED_DELIVERY_CHARGE = "anticipatedDeliveryCharge";
  @SerializedName(SERIALIZED_NAME_ANTICIPATED_DELIVERY_CHARGE)
  private Double anticipatedDeliveryCharge;

  public static final String SERIALIZED_NAME_AVAILABLE_CARD_SCHEMES = "availableCardSchemes";
  @SerializedName(SERIALIZED_NAME_AVAILABLE_CARD_SCHEMES)
  private List<AvailableCardSchemesEnum> availableCardSchemes = null;

  /**
   * Gets or Sets availableOrderTypes
   */
  @JsonAdapter(AvailableOrderTypesEnum.Adapter.class)
  public enum AvailableOrderTypesEnum {
    DELIVERY("DELIVERY"),
    
    COLLECTION("COLLECTION");

    private String value;

    AvailableOrderTypesEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Same exact-match rule as the card scheme lookup: "COLLECTION" resolves, "Collection" throws
     * IllegalArgumentException.
     */
    public static AvailableOrderTypesEnum fromValue(String value) {
      for (AvailableOrderTypesEnum b : AvailableOrderTypesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<AvailableOrderTypesEnum> {
      @Override
      public void write(JsonWriter jsonWriter, AvailableOrderTypesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AvailableOrderTypesEnum read(JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return AvailableOrderTypesEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_AVAILABLE_ORDER_TYPES = "availableOrderTypes";
  @SerializedName(SERIALIZED_NAME_AVAILABLE_ORDER_TYPES)
  private List<AvailableOrderTypesEnum> availableOrderTypes = null;

  public static final String SERIALIZED_NAME_AVAILABLE_PAYMENT_METHODS = "availablePaymentMethods";
  @SerializedName(SERIALIZED_NAME_AVAILABLE_PAYMENT_METHODS)
  private List<APIPaymentMethod> availablePaymentMethods = null;

  public static final String SERIALIZED_NAME_AVAILABLE_TIME_SLOTS = "availableTimeSlots";
  @SerializedName(SERIALIZED_NAME_AVAILABLE_TIME_SLOTS)
  private List<APITimeSlot> availableTimeSlots = null;

  public static final String SERIALIZED_NAME_CONTACTLESS_DELIVERY = "contactlessDelivery";
  @SerializedName(SERIALIZED_NAME_CONTACTLESS_DELIVERY)
  private Boolean contactlessDelivery;

  public static final String SERIALIZED_NAME_DISTANCE = "distance";
  @SerializedName(SERIALIZED_NAME_DISTANCE)
  private Double distance;

  public static final String SERIALIZED_NAME_EXPIRY_DATE = "expiryDate";
  @SerializedName(SERIALIZED_NAME_EXPIRY_DATE)
  private Date expiryDate;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_MINIMUM_ORDER_VALUE_MET = "minimumOrderValueMet";
  @SerializedName(SERIALIZED_NAME_MINIMUM_ORDER_VALUE_MET)
  private Boolean minimumOrderValueMet;

  public static final String SERIALIZED_NAME_ORDER = "order";
  @SerializedName(SERIALIZED_NAME_ORDER)
  private APIOrder order;

  public static final String SERIALIZED_NAME_PAYMENT_INTENT_CLIENT_SECRET = "paymentIntentClientSecret";
  @SerializedName(SERIALIZED_NAME_PAYMENT_INTENT_CLIENT_SECRET)
  private String paymentIntentClientSecret;

  public static final String SERIALIZED_NAME_PAYMENT_INTENT_ID = "paymentIntentId";
  @SerializedName(SERIALIZED_NAME_PAYMENT_INTENT_ID)
  private String paymentIntentId;

  public static final String SERIALIZED_NAME_POSTCODE = "postcode";
  @SerializedName(SERIALIZED_NAME_POSTCODE)
  private String postcode;

  public static final String SERIALIZED_NAME_TIME_SLOT_MUST_BE_CHOSEN = "timeSlotMustBeChosen";
  @SerializedName(SERIALIZED_NAME_TIME_SLOT_MUST_BE_CHOSEN)
  private Boolean timeSlotMustBeChosen;

  public static final String SERIALIZED_NAME_VERSION = "version";
  @SerializedName(SERIALIZED_NAME_VERSION)
  private Long version;

  public static final String SERIALIZED_NAME_WARNINGS = "warnings";
  @SerializedName(SERIALIZED_NAME_WARNINGS)
  private List<APIWarning> warnings = null;

  /**
   * Creates the list on first use, then appends without checking for duplicates or null; two calls
   * with VISA on a fresh basket leave [VISA, VISA].
   */
  public APIBasket addAvailableCardSchemesItem(AvailableCardSchemesEnum availableCardSchemesItem) {
    if (this.availableCardSchemes == null) {
      this.availableCardSchemes = new ArrayList<>();
    }
    // If the list was supplied through availableCardSchemes or setAvailableCardSchemes, this
    // appends to the caller's own list, and an unmodifiable list such as one from List.of throws
    // UnsupportedOperationException here.
    this.availableCardSchemes.add(availableCardSchemesItem);
    return this;
  }

  public APIBasket addAvailableOrderTypesItem(AvailableOrderTypesEnum availableOrderTypesItem) {
    if (this.availableOrderTypes == null) {
      this.availableOrderTypes = new ArrayList<>();
    }
    this.availableOrderTypes.add(availableOrderTypesItem);
    return this;
  }

  public APIBasket addAvailablePaymentMethodsItem(APIPaymentMethod availablePaymentMethodsItem) {
    if (this.availablePaymentMethods == null) {
      this.availablePaymentMethods = new ArrayList<>();
    }
    this.availablePaymentMethods.add(availablePaymentMethodsItem);
    return this;
  }

  public APIBasket addAvailableTimeSlotsItem(APITimeSlot availableTimeSlotsItem) {
    if (this.availableTimeSlots == null) {
      this.availableTimeSlots = new ArrayList<>();
    }
    this.availableTimeSlots.add(availableTimeSlotsItem);
    return this;
  }

  /**
   * Same lazy-create-then-append pattern as the other add*Item methods; a warnings list replaced
   * later by warnings(...) or setWarnings discards anything appended here.
   */
  public APIBasket addWarningsItem(APIWarning warningsItem) {
    if (this.warnings == null) {
      this.warnings = new ArrayList<>();
    }
    this.warnings.add(warningsItem);
    return this;
  }

  /**
   * Fluent form of setAmountToMinimumOrderValue: same assignment, but returns this so calls can be
   * chained, as in new APIBasket().id(x).postcode(y).
   */
  public APIBasket amountToMinimumOrderValue(Double amountToMinimumOrderValue) {
    this.amountToMinimumOrderValue = amountToMinimumOrderValue;
    return this;
  }

  public APIBasket anticipatedDeliveryCharge(Double anticipatedDeliveryCharge) {
    this.anticipatedDeliveryCharge = anticipatedDeliveryCharge;
    return this;
  }

  /**
   * Stores the caller's list reference, so later changes to that list, including those made by
   * addAvailableCardSchemesItem, appear in both places.
   */
  public APIBasket availableCardSchemes(List<AvailableCardSchemesEnum> availableCardSchemes) {
    this.availableCardSchemes = availableCardSchemes;
    return this;
  }

  public APIBasket availableOrderTypes(List<AvailableOrderTypesEnum> availableOrderTypes) {
    this.availableOrderTypes = availableOrderTypes;
    return this;
  }

  public APIBasket availablePaymentMethods(List<APIPaymentMethod> availablePaymentMethods) {
    this.availablePaymentMethods = availablePaymentMethods;
    return this;
  }

  public APIBasket availableTimeSlots(List<APITimeSlot> availableTimeSlots) {
    this.availableTimeSlots = availableTimeSlots;
    return this;
  }

  public APIBasket contactlessDelivery(Boolean contactlessDelivery) {
    this.contactlessDelivery = contactlessDelivery;
    return this;
  }

  public APIBasket distance(Double distance) {
    this.distance = distance;
    return this;
  }

  /**
   * Compares by exact runtime class, so a subclass instance never equals an APIBasket even with
   * identical fields; Objects.equals treats two nulls as equal and compares lists element by
   * element in order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIBasket apIBasket = (APIBasket) o;
    // The fields compared here must stay the same set as those hashed in hashCode, or equal
    // baskets could produce different hash codes and break HashMap and HashSet lookups.
    return Objects.equals(this.amountToMinimumOrderValue, apIBasket.amountToMinimumOrderValue) &&
        Objects.equals(this.anticipatedDeliveryCharge, apIBasket.anticipatedDeliveryCharge) &&
        Objects.equals(this.availableCardSchemes, apIBasket.availableCardSchemes) &&
        Objects.equals(this.availableOrderTypes, apIBasket.availableOrderTypes) &&
        Objects.equals(this.availablePaymentMethods, apIBasket.availablePaymentMethods) &&
        Objects.equals(this.availableTimeSlots, apIBasket.availableTimeSlots) &&
        Objects.equals(this.contactlessDelivery, apIBasket.contactlessDelivery) &&
        Objects.equals(this.distance, apIBasket.distance) &&
        Objects.equals(this.expiryDate, apIBasket.expiryDate) &&
        Objects.equals(this.id, apIBasket.id) &&
        Objects.equals(this.minimumOrderValueMet, apIBasket.minimumOrderValueMet) &&
        Objects.equals(this.order, apIBasket.order) &&
        Objects.equals(this.paymentIntentClientSecret, apIBasket.paymentIntentClientSecret) &&
        Objects.equals(this.paymentIntentId, apIBasket.paymentIntentId) &&
        Objects.equals(this.postcode, apIBasket.postcode) &&
        Objects.equals(this.timeSlotMustBeChosen, apIBasket.timeSlotMustBeChosen) &&
        Objects.equals(this.version, apIBasket.version) &&
        Objects.equals(this.warnings, apIBasket.warnings);
  }

  /**
   * The Date is stored by reference, and Date is mutable, so changing the caller's Date afterwards
   * changes this basket's expiry and its hash code.
   */
  public APIBasket expiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  /**
   * Get amountToMinimumOrderValue
   * @return amountToMinimumOrderValue
   */
  public Double getAmountToMinimumOrderValue() {
    return amountToMinimumOrderValue;
  }

  /**
   * Get anticipatedDeliveryCharge
   * @return anticipatedDeliveryCharge
   */
  public Double getAnticipatedDeliveryCharge() {
    return anticipatedDeliveryCharge;
  }

  /**
   * Get availableCardSchemes
   * @return availableCardSchemes
   */
  public List<AvailableCardSchemesEnum> getAvailableCardSchemes() {
    // Returns the live list, not a copy, so adding to or removing from it changes this basket, and
    // may be null if no schemes were ever set.
    return availableCardSchemes;
  }

  /**
   * Get availableOrderTypes
   * @return availableOrderTypes
   */
  public List<AvailableOrderTypesEnum> getAvailableOrderTypes() {
    return availableOrderTypes;
  }

  /**
   * Get availablePaymentMethods
   * @return availablePaymentMethods
   */
  public List<APIPaymentMethod> getAvailablePaymentMethods() {
    return availablePaymentMethods;
  }

  /**
   * Get availableTimeSlots
   * @return availableTimeSlots
   */
  public List<APITimeSlot> getAvailableTimeSlots() {
    return availableTimeSlots;
  }

  /**
   * Get contactlessDelivery
   * @return contactlessDelivery
   */
  public Boolean getContactlessDelivery() {
    return contactlessDelivery;
  }

  /**
   * Get distance
   * @return distance
   */
  public Double getDistance() {
    return distance;
  }

  /**
   * Get expiryDate
   * @return expiryDate
   */
  public Date getExpiryDate() {
    return expiryDate;
  }

  /**
   * Get id
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Get minimumOrderValueMet
   * @return minimumOrderValueMet
   */
  public Boolean getMinimumOrderValueMet() {
    return minimumOrderValueMet;
  }

  /**
   * Get order
   * @return order
   */
  public APIOrder getOrder() {
    return order;
  }

  /**
   * Get paymentIntentClientSecret
   * @return paymentIntentClientSecret
   */
  public String getPaymentIntentClientSecret() {
    // Returns the stored value unchanged; the same value is also written into toString output.
    return paymentIntentClientSecret;
  }

  /**
   * Get paymentIntentId
   * @return paymentIntentId
   */
  public String getPaymentIntentId() {
    return paymentIntentId;
  }

  /**
   * Get postcode
   * @return postcode
   */
  public static final String SERIALIZED_NAME_CUSTOMER = "customer";
  @SerializedName(SERIALIZED_NAME_CUSTOMER)
  private APIUser customer;

  /** The logged-in user the basket is attached to, or null. */
  public APIUser getCustomer() {
    return customer;
  }

  public String getPostcode() {
    return postcode;
  }

  /**
   * Get timeSlotMustBeChosen
   * @return timeSlotMustBeChosen
   */
  public Boolean getTimeSlotMustBeChosen() {
    return timeSlotMustBeChosen;
  }

  /**
   * Get version
   * @return version
   */
  public Long getVersion() {
    return version;
  }

  /**
   * Get warnings
   * @return warnings
   */
  public List<APIWarning> getWarnings() {
    return warnings;
  }

  @Override
  public int hashCode() {
    // Objects.hash builds the code from the fields in this order, so mutating any of them,
    // including adding to a list, changes the hash of a basket already placed in a hash-based
    // collection.
    return Objects.hash(amountToMinimumOrderValue, anticipatedDeliveryCharge, availableCardSchemes, availableOrderTypes, availablePaymentMethods, availableTimeSlots, contactlessDelivery, distance, expiryDate, id, minimumOrderValueMet, order, paymentIntentClientSecret, paymentIntentId, postcode, timeSlotMustBeChosen, version, warnings);
  }

  public APIBasket id(String id) {
    this.id = id;
    return this;
  }

  public APIBasket minimumOrderValueMet(Boolean minimumOrderValueMet) {
    this.minimumOrderValueMet = minimumOrderValueMet;
    return this;
  }

  public APIBasket order(APIOrder order) {
    this.order = order;
    return this;
  }

  public APIBasket paymentIntentClientSecret(String paymentIntentClientSecret) {
    this.paymentIntentClientSecret = paymentIntentClientSecret;
    return this;
  }

  public APIBasket paymentIntentId(String paymentIntentId) {
    this.paymentIntentId = paymentIntentId;
    return this;
  }

  public APIBasket postcode(String postcode) {
    this.postcode = postcode;
    return this;
  }

  /**
   * Plain assignment with no range or null check; a negative or null amount is stored as given.
   */
  public void setAmountToMinimumOrderValue(Double amountToMinimumOrderValue) {
    this.amountToMinimumOrderValue = amountToMinimumOrderValue;
  }

  public void setAnticipatedDeliveryCharge(Double anticipatedDeliveryCharge) {
    this.anticipatedDeliveryCharge = anticipatedDeliveryCharge;
  }

  public void setAvailableCardSchemes(List<AvailableCardSchemesEnum> availableCardSchemes) {
    this.availableCardSchemes = availableCardSchemes;
  }

  public void setAvailableOrderTypes(List<AvailableOrderTypesEnum> availableOrderTypes) {
    this.availableOrderTypes = availableOrderTypes;
  }

  public void setAvailablePaymentMethods(List<APIPaymentMethod> availablePaymentMethods) {
    this.availablePaymentMethods = availablePaymentMethods;
  }

  public void setAvailableTimeSlots(List<APITimeSlot> availableTimeSlots) {
    this.availableTimeSlots = availableTimeSlots;
  }

  public void setContactlessDelivery(Boolean contactlessDelivery) {
    this.contactlessDelivery = contactlessDelivery;
  }

  public void setDistance(Double distance) {
    this.distance = distance;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMinimumOrderValueMet(Boolean minimumOrderValueMet) {
    this.minimumOrderValueMet = minimumOrderValueMet;
  }

  public void setOrder(APIOrder order) {
    this.order = order;
  }

  public void setPaymentIntentClientSecret(String paymentIntentClientSecret) {
    this.paymentIntentClientSecret = paymentIntentClientSecret;
  }

  public void setPaymentIntentId(String paymentIntentId) {
    this.paymentIntentId = paymentIntentId;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public void setTimeSlotMustBeChosen(Boolean timeSlotMustBeChosen) {
    this.timeSlotMustBeChosen = timeSlotMustBeChosen;
  }

  public void setVersion(Long version) {
    this.version = version;
  }

  public void setWarnings(List<APIWarning> warnings) {
    this.warnings = warnings;
  }

  public APIBasket timeSlotMustBeChosen(Boolean timeSlotMustBeChosen) {
    this.timeSlotMustBeChosen = timeSlotMustBeChosen;
    return this;
  }

  @Override
  public String toString() {
    // Builds a multi-line form with one field per line, each passed through toIndentedString so
    // nested model objects indent under their field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class APIBasket {\n");
    sb.append("    amountToMinimumOrderValue: ").append(toIndentedString(amountToMinimumOrderValue)).append("\n");
    sb.append("    anticipatedDeliveryCharge: ").append(toIndentedString(anticipatedDeliveryCharge)).append("\n");
    sb.append("    availableCardSchemes: ").append(toIndentedString(availableCardSchemes)).append("\n");
    sb.append("    availableOrderTypes: ").append(toIndentedString(availableOrderTypes)).append("\n");
    sb.append("    availablePaymentMethods: ").append(toIndentedString(availablePaymentMethods)).append("\n");
    sb.append("    availableTimeSlots: ").append(toIndentedString(availableTimeSlots)).append("\n");
    sb.append("    contactlessDelivery: ").append(toIndentedString(contactlessDelivery)).append("\n");
    sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
    sb.append("    expiryDate: ").append(toIndentedString(expiryDate)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    minimumOrderValueMet: ").append(toIndentedString(minimumOrderValueMet)).append("\n");
    sb.append("    order: ").append(toIndentedString(order)).append("\n");
    sb.append("    paymentIntentClientSecret: ").append(toIndentedString(paymentIntentClientSecret)).append("\n");
    sb.append("    paymentIntentId: ").append(toIndentedString(paymentIntentId)).append("\n");
    sb.append("    postcode: ").append(toIndentedString(postcode)).append("\n");
    sb.append("    timeSlotMustBeChosen: ").append(toIndentedString(timeSlotMustBeChosen)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    warnings: ").append(toIndentedString(warnings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public APIBasket version(Long version) {
    this.version = version;
    return this;
  }

  public APIBasket warnings(List<APIWarning> warnings) {
    this.warnings = warnings;
    return this;
  }

  /**
   * A fixed version identifier; objects serialized with this value can only be read back by a
   * class declaring the same one.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A missing value prints as the text null instead of causing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four extra spaces, so a nested value whose text is
    // "a\nb" appears as "a\n    b" under its parent field.
    return o.toString().replace("\n", "\n    ");
  }

}
