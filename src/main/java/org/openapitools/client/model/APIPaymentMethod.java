/*
 * Holds one payment option as a plain data object that Gson maps to and from JSON, with each
 * private field tied to a JSON key by its @SerializedName annotation. Values arrive through either
 * the chaining methods, which assign a field and return the same instance, or the void setters,
 * and are read back through the getters. None of these paths checks or converts its input. equals,
 * hashCode and toString all walk the same twenty-one fields, so a field added later must be added
 * to all three to keep them consistent. The nested enum carries its own Gson adapter, which turns
 * the paymentImplementation field into its string value and back.
 */
package org.openapitools.client.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Mutable and unsynchronized: nothing guards concurrent writes, and every field stays null until a
 * setter, a chaining method or Gson fills it.
 */
public class APIPaymentMethod implements Serializable {
  /**
   * Each SERIALIZED_NAME constant repeats the literal in the annotation below it rather than being
   * referenced by it, so renaming a JSON key means changing both strings, or callers that use the
   * constant will disagree with what Gson writes.
   */
  public static final String SERIALIZED_NAME_ACTIVE_EXPIRED_LOGO_URL_PNG = "activeExpiredLogoUrlPng";
  
  @SerializedName("activeExpiredLogoUrlPng")
  private String activeExpiredLogoUrlPng;
  
  public static final String SERIALIZED_NAME_ACTIVE_EXPIRED_LOGO_URL_SVG = "activeExpiredLogoUrlSvg";
  
  @SerializedName("activeExpiredLogoUrlSvg")
  private String activeExpiredLogoUrlSvg;
  
  public static final String SERIALIZED_NAME_BILLING_ADDRESS = "billingAddress";
  
  @SerializedName("billingAddress")
  private APIAddress billingAddress;
  
  public static final String SERIALIZED_NAME_CARDHOLDER_NAME = "cardholderName";
  
  @SerializedName("cardholderName")
  private String cardholderName;
  
  public static final String SERIALIZED_NAME_CLIENT_TOKEN = "clientToken";
  
  @SerializedName("clientToken")
  private String clientToken;
  
  public static final String SERIALIZED_NAME_DEFAULT_PAYMENT_METHOD = "defaultPaymentMethod";
  
  /**
   * Boxed Boolean, like the other flags here, so null can stand for a value that was never set,
   * and equals and toString treat that null as different from false.
   */
  @SerializedName("defaultPaymentMethod")
  private Boolean defaultPaymentMethod;
  
  public static final String SERIALIZED_NAME_DEFAULT_TITLE = "defaultTitle";
  
  @SerializedName("defaultTitle")
  private String defaultTitle;
  
  public static final String SERIALIZED_NAME_DISABLED = "disabled";
  
  @SerializedName("disabled")
  private Boolean disabled;
  
  public static final String SERIALIZED_NAME_DISABLED_REASON = "disabledReason";
  
  @SerializedName("disabledReason")
  private String disabledReason;
  
  public static final String SERIALIZED_NAME_EXPIRED = "expired";
  
  @SerializedName("expired")
  private Boolean expired;
  
  public static final String SERIALIZED_NAME_EXPIRY_DATE = "expiryDate";
  
  @SerializedName("expiryDate")
  private String expiryDate;
  
  public static final String SERIALIZED_NAME_ID = "id";
  
  @SerializedName("id")
  private String id;
  
  public static final String SERIALIZED_NAME_LOGO_URL = "logoUrl";
  
  @SerializedName("logoUrl")
  private String logoUrl;
  
  public static final String SERIALIZED_NAME_LOGO_URL_PNG = "logoUrlPng";
  
  @SerializedName("logoUrlPng")
  private String logoUrlPng;
  
  public static final String SERIALIZED_NAME_LOGO_URL_SVG = "logoUrlSvg";
  
  @SerializedName("logoUrlSvg")
  private String logoUrlSvg;
  
  public static final String SERIALIZED_NAME_PAYMENT_IMPLEMENTATION = "paymentImplementation";
  
  /**
   * Stored as the nested enum rather than a string, and Gson reads it through the enum's Adapter,
   * so a JSON string outside the twelve listed values makes parsing fail instead of being kept.
   */
  @SerializedName("paymentImplementation")
  private PaymentImplementationEnum paymentImplementation;
  
  public static final String SERIALIZED_NAME_SELECTED = "selected";
  
  @SerializedName("selected")
  private Boolean selected;
  
  public static final String SERIALIZED_NAME_STRAP_LINE = "strapLine";
  
  @SerializedName("strapLine")
  private String strapLine;
  
  public static final String SERIALIZED_NAME_SURCHARGE = "surcharge";
  
  /**
   * Compared through Double.equals in equals, so two NaN values count as equal while 0.0 and -0.0
   * do not.
   */
  @SerializedName("surcharge")
  private Double surcharge;
  
  public static final String SERIALIZED_NAME_TITLE = "title";
  
  @SerializedName("title")
  private String title;
  
  public static final String SERIALIZED_NAME_VISIBLE = "visible";
  
  @SerializedName("visible")
  private Boolean visible;
  
  /**
   * Fixed version stamp for Java serialization: it does not change when fields are added, so a
   * stream written before a field was added still deserializes and leaves the new field null.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * The chaining methods assign exactly as the matching set methods do but return this, so a
   * caller can build an instance in one expression such as new APIPaymentMethod().id(x).title(y).
   * Each accepts null and stores it as given.
   */
  public APIPaymentMethod activeExpiredLogoUrlPng(String activeExpiredLogoUrlPng) {
    this.activeExpiredLogoUrlPng = activeExpiredLogoUrlPng;
    return this;
  }
  
  public APIPaymentMethod activeExpiredLogoUrlSvg(String activeExpiredLogoUrlSvg) {
    this.activeExpiredLogoUrlSvg = activeExpiredLogoUrlSvg;
    return this;
  }
  
  public APIPaymentMethod billingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
    return this;
  }
  
  public APIPaymentMethod cardholderName(String cardholderName) {
    this.cardholderName = cardholderName;
    return this;
  }
  
  public APIPaymentMethod clientToken(String clientToken) {
    this.clientToken = clientToken;
    return this;
  }
  
  public APIPaymentMethod defaultPaymentMethod(Boolean defaultPaymentMethod) {
    this.defaultPaymentMethod = defaultPaymentMethod;
    return this;
  }
  
  public APIPaymentMethod defaultTitle(String defaultTitle) {
    this.defaultTitle = defaultTitle;
    return this;
  }
  
  public APIPaymentMethod disabled(Boolean disabled) {
    this.disabled = disabled;
    return this;
  }
  
  public APIPaymentMethod disabledReason(String disabledReason) {
    this.disabledReason = disabledReason;
    return this;
  }
  
  public APIPaymentMethod expired(Boolean expired) {
    this.expired = expired;
    return this;
  }
  
  public APIPaymentMethod expiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }
  
  public APIPaymentMethod id(String id) {
    this.id = id;
    return this;
  }
  
  public APIPaymentMethod logoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
    return this;
  }
  
  public APIPaymentMethod logoUrlPng(String logoUrlPng) {
    this.logoUrlPng = logoUrlPng;
    return this;
  }
  
  public APIPaymentMethod logoUrlSvg(String logoUrlSvg) {
    this.logoUrlSvg = logoUrlSvg;
    return this;
  }
  
  public APIPaymentMethod paymentImplementation(PaymentImplementationEnum paymentImplementation) {
    this.paymentImplementation = paymentImplementation;
    return this;
  }
  
  public APIPaymentMethod selected(Boolean selected) {
    this.selected = selected;
    return this;
  }
  
  public APIPaymentMethod strapLine(String strapLine) {
    this.strapLine = strapLine;
    return this;
  }
  
  public APIPaymentMethod surcharge(Double surcharge) {
    this.surcharge = surcharge;
    return this;
  }
  
  public APIPaymentMethod title(String title) {
    this.title = title;
    return this;
  }
  
  public APIPaymentMethod visible(Boolean visible) {
    this.visible = visible;
    return this;
  }
  
  /**
   * Getters return the stored reference itself with no copy, so the APIAddress from
   * getBillingAddress is the same instance this object holds.
   */
  public String getActiveExpiredLogoUrlPng() {
    return this.activeExpiredLogoUrlPng;
  }
  
  public String getActiveExpiredLogoUrlSvg() {
    return this.activeExpiredLogoUrlSvg;
  }
  
  public APIAddress getBillingAddress() {
    return this.billingAddress;
  }
  
  public String getCardholderName() {
    return this.cardholderName;
  }
  
  public String getClientToken() {
    return this.clientToken;
  }
  
  public Boolean getDefaultPaymentMethod() {
    return this.defaultPaymentMethod;
  }
  
  public String getDefaultTitle() {
    return this.defaultTitle;
  }
  
  public Boolean getDisabled() {
    return this.disabled;
  }
  
  public String getDisabledReason() {
    return this.disabledReason;
  }
  
  public Boolean getExpired() {
    return this.expired;
  }
  
  public String getExpiryDate() {
    return this.expiryDate;
  }
  
  public String getId() {
    return this.id;
  }
  
  public String getLogoUrl() {
    return this.logoUrl;
  }
  
  public String getLogoUrlPng() {
    return this.logoUrlPng;
  }
  
  public String getLogoUrlSvg() {
    return this.logoUrlSvg;
  }
  
  public PaymentImplementationEnum getPaymentImplementation() {
    return this.paymentImplementation;
  }
  
  public Boolean getSelected() {
    return this.selected;
  }
  
  public String getStrapLine() {
    return this.strapLine;
  }
  
  public Double getSurcharge() {
    return this.surcharge;
  }
  
  public String getTitle() {
    return this.title;
  }
  
  public Boolean getVisible() {
    return this.visible;
  }
  
  /**
   * Value equality over all twenty-one fields, each compared with Objects.equals, so two nulls
   * match and a null never matches a set value. billingAddress relies on APIAddress's own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    // getClass rather than instanceof means an instance of a subclass is never equal to a plain
    // APIPaymentMethod, which keeps the comparison symmetric.
    if (o == null || getClass() != o.getClass())
      return false; 
    APIPaymentMethod apiPaymentMethod = (APIPaymentMethod) o;
    // The && chain stops at the first field that differs, so the order of the comparisons affects
    // only speed, not the result.
    return Objects.equals(this.activeExpiredLogoUrlPng, apiPaymentMethod.activeExpiredLogoUrlPng)
        && Objects.equals(this.activeExpiredLogoUrlSvg, apiPaymentMethod.activeExpiredLogoUrlSvg)
        && Objects.equals(this.billingAddress, apiPaymentMethod.billingAddress)
        && Objects.equals(this.cardholderName, apiPaymentMethod.cardholderName)
        && Objects.equals(this.clientToken, apiPaymentMethod.clientToken)
        && Objects.equals(this.defaultPaymentMethod, apiPaymentMethod.defaultPaymentMethod)
        && Objects.equals(this.defaultTitle, apiPaymentMethod.defaultTitle)
        && Objects.equals(this.disabled, apiPaymentMethod.disabled)
        && Objects.equals(this.disabledReason, apiPaymentMethod.disabledReason)
        && Objects.equals(this.expired, apiPaymentMethod.expired)
        && Objects.equals(this.expiryDate, apiPaymentMethod.expiryDate)
        && Objects.equals(this.id, apiPaymentMethod.id)
        && Objects.equals(this.logoUrl, apiPaymentMethod.logoUrl)
        && Objects.equals(this.logoUrlPng, apiPaymentMethod.logoUrlPng)
        && Objects.equals(this.logoUrlSvg, apiPaymentMethod.logoUrlSvg)
        && Objects.equals(this.paymentImplementation, apiPaymentMethod.paymentImplementation)
        && Objects.equals(this.selected, apiPaymentMethod.selected)
        && Objects.equals(this.strapLine, apiPaymentMethod.strapLine)
        && Objects.equals(this.surcharge, apiPaymentMethod.surcharge)
        && Objects.equals(this.title, apiPaymentMethod.title)
        && Objects.equals(this.visible, apiPaymentMethod.visible);
  }
  
  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal objects get equal hashes. Because every
    // field is mutable, changing one after the object is put in a HashSet or used as a HashMap key
    // leaves it in the wrong bucket.
    return Objects.hash(new Object[] { this.activeExpiredLogoUrlPng, this.activeExpiredLogoUrlSvg, this.billingAddress, this.cardholderName, this.clientToken, this.defaultPaymentMethod, this.defaultTitle, this.disabled, this.disabledReason, this.expired, this.expiryDate, this.id, this.logoUrl, this.logoUrlPng, this.logoUrlSvg, this.paymentImplementation, this.selected, this.strapLine, this.surcharge, this.title, this.visible });
  }
  
  /**
   * Void setters give the JavaBean set/get pattern alongside the chaining methods. They store the
   * value, null included, without validation.
   */
  public void setActiveExpiredLogoUrlPng(String activeExpiredLogoUrlPng) {
    this.activeExpiredLogoUrlPng = activeExpiredLogoUrlPng;
  }
  
  public void setActiveExpiredLogoUrlSvg(String activeExpiredLogoUrlSvg) {
    this.activeExpiredLogoUrlSvg = activeExpiredLogoUrlSvg;
  }
  
  public void setBillingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
  }
  
  public void setCardholderName(String cardholderName) {
    this.cardholderName = cardholderName;
  }
  
  public void setClientToken(String clientToken) {
    this.clientToken = clientToken;
  }
  
  public void setDefaultPaymentMethod(Boolean defaultPaymentMethod) {
    this.defaultPaymentMethod = defaultPaymentMethod;
  }
  
  public void setDefaultTitle(String defaultTitle) {
    this.defaultTitle = defaultTitle;
  }
  
  public void setDisabled(Boolean disabled) {
    this.disabled = disabled;
  }
  
  public void setDisabledReason(String disabledReason) {
    this.disabledReason = disabledReason;
  }
  
  public void setExpired(Boolean expired) {
    this.expired = expired;
  }
  
  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }
  
  public void setLogoUrlPng(String logoUrlPng) {
    this.logoUrlPng = logoUrlPng;
  }
  
  public void setLogoUrlSvg(String logoUrlSvg) {
    this.logoUrlSvg = logoUrlSvg;
  }
  
  public void setPaymentImplementation(PaymentImplementationEnum paymentImplementation) {
    this.paymentImplementation = paymentImplementation;
  }
  
  public void setSelected(Boolean selected) {
    this.selected = selected;
  }
  
  public void setStrapLine(String strapLine) {
    this.strapLine = strapLine;
  }
  
  public void setSurcharge(Double surcharge) {
    this.surcharge = surcharge;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }
  
  public void setVisible(Boolean visible) {
    this.visible = visible;
  }
  
  @Override
  public String toString() {
    // Prints one field per line, indented four spaces, with each value passed through
    // toIndentedString, so an unset field shows as the text null rather than being left out.
    return "class APIPaymentMethod {\n    activeExpiredLogoUrlPng: " + toIndentedString(this.activeExpiredLogoUrlPng) + "\n    activeExpiredLogoUrlSvg: " + toIndentedString(this.activeExpiredLogoUrlSvg) + "\n    billingAddress: " + toIndentedString(this.billingAddress) + "\n    cardholderName: " + toIndentedString(this.cardholderName) + "\n    clientToken: " + toIndentedString(this.clientToken) + "\n    defaultPaymentMethod: " + toIndentedString(this.defaultPaymentMethod) + "\n    defaultTitle: " + toIndentedString(this.defaultTitle) + "\n    disabled: " + toIndentedString(this.disabled) + "\n    disabledReason: " + toIndentedString(this.disabledReason) + "\n    expired: " + toIndentedString(this.expired) + "\n    expiryDate: " + toIndentedString(this.expiryDate) + "\n    id: " + toIndentedString(this.id) + "\n    logoUrl: " + toIndentedString(this.logoUrl) + "\n    logoUrlPng: " + toIndentedString(this.logoUrlPng) + "\n    logoUrlSvg: " + toIndentedString(this.logoUrlSvg) + "\n    paymentImplementation: " + toIndentedString(this.paymentImplementation) + "\n    selected: " + toIndentedString(this.selected) + "\n    strapLine: " + toIndentedString(this.strapLine) + "\n    surcharge: " + toIndentedString(this.surcharge) + "\n    title: " + toIndentedString(this.title) + "\n    visible: " + toIndentedString(this.visible) + "\n" + "}";
  }
  
  /**
   * Renders null as the text null. Any other value goes through its own toString with every
   * newline followed by four spaces, so a value whose toString spans three lines comes out with
   * its second and third lines shifted right by four, keeping a nested APIAddress lined up under
   * billingAddress.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }
  
  @JsonAdapter(PaymentImplementationEnum.Adapter.class)
  public enum PaymentImplementationEnum {
    CASH("CASH"),
    NEW_CARD("NEW_CARD"),
    NEW_CARD_CSE("NEW_CARD_CSE"),
    GOOGLE_PAY("GOOGLE_PAY"),
    APPLE_PAY("APPLE_PAY"),
    STORED_CARD("STORED_CARD"),
    GOOGLE_PAY_SQUARE("GOOGLE_PAY_SQUARE"),
    APPLE_PAY_SQUARE("APPLE_PAY_SQUARE"),
    NEW_CARD_STRIPE("NEW_CARD_STRIPE"),
    STORED_CARD_STRIPE("STORED_CARD_STRIPE"),
    GOOGLE_PAY_STRIPE("GOOGLE_PAY_STRIPE"),
    APPLE_PAY_STRIPE("APPLE_PAY_STRIPE");
    
    /**
     * Reading, writing and toString all go through this string, not the constant's Java name, so
     * changing the string for a constant changes its JSON form while the name stays the same.
     */
    private String value;
    
    PaymentImplementationEnum(String value) {
      this.value = value;
    }
    
    public String getValue() {
      return this.value;
    }
    
    @Override
    public String toString() {
      return String.valueOf(this.value);
    }
    
    /**
     * Linear, case-sensitive search over all constants. For example, APPLE_PAY returns the
     * APPLE_PAY constant, while apple_pay, an unlisted string or null reaches the throw, since
     * b.value.equals(null) is simply false.
     */
    public static PaymentImplementationEnum fromValue(String value) {
      for (PaymentImplementationEnum b : values()) {
        if (b.value.equals(value))
          return b; 
      } 
      // The message quotes the rejected input, so an unexpected payload names the offending string
      // in the error.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
    
    public static class Adapter extends TypeAdapter<PaymentImplementationEnum> {
      @Override
      public void write(JsonWriter jsonWriter, APIPaymentMethod.PaymentImplementationEnum enumeration) throws IOException {
        // Writes the constant's value as a JSON string, the same text read later passes to
        // fromValue. Since the twelve value strings are distinct, a written constant reads back as
        // itself.
        jsonWriter.value(enumeration.getValue());
      }
      
      @Override
      public APIPaymentMethod.PaymentImplementationEnum read(JsonReader jsonReader) throws IOException {
        // Takes the next token with nextString and maps it through fromValue, so an unknown string
        // surfaces as the IllegalArgumentException thrown there.
        return APIPaymentMethod.PaymentImplementationEnum.fromValue(jsonReader.nextString());
      }
    }
  }
}
