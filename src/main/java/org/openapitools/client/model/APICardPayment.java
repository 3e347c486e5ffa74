/*
 * Gson model for a card payment request. The card fields are plain values, while billingAddress
 * and browserInfo nest other models whose equals, hashCode and toString are called from the
 * matching methods here. Every field has a fluent method returning this, a getter and a setter
 * over the same storage, so a request can be built in one chain. No field is validated here:
 * numbers, lengths and the month range go out as set, and an unset field stays null. equals,
 * hashCode and toString all walk the eight fields in the same order.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pays a basket with a new card. The expiry year is sent as two digits.
 */
public class APICardPayment implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_CARD_NUMBER = "cardNumber";
  /**
   * Kept as a String, so leading zeros and spaces are sent exactly as given.
   */
  @SerializedName(SERIALIZED_NAME_CARD_NUMBER)
  private String cardNumber;

  public static final String SERIALIZED_NAME_CARD_EXPIRY_MONTH = "cardExpiryMonth";
  /**
   * Month and year are boxed Integers, written as JSON numbers exactly as set with no range check;
   * month 3 goes out as 3, not "03".
   */
  @SerializedName(SERIALIZED_NAME_CARD_EXPIRY_MONTH)
  private Integer cardExpiryMonth;

  public static final String SERIALIZED_NAME_CARD_EXPIRY_YEAR = "cardExpiryYear";
  @SerializedName(SERIALIZED_NAME_CARD_EXPIRY_YEAR)
  private Integer cardExpiryYear;

  public static final String SERIALIZED_NAME_CV2 = "cv2";
  /**
   * A String like the card number, so a leading zero in the code is kept.
   */
  @SerializedName(SERIALIZED_NAME_CV2)
  private String cv2;

  public static final String SERIALIZED_NAME_CARD_HOLDER_NAME = "cardHolderName";
  @SerializedName(SERIALIZED_NAME_CARD_HOLDER_NAME)
  private String cardHolderName;

  public static final String SERIALIZED_NAME_BILLING_ADDRESS = "billingAddress";
  @SerializedName(SERIALIZED_NAME_BILLING_ADDRESS)
  private APIAddress billingAddress;

  public static final String SERIALIZED_NAME_CREATE_TOKEN = "createToken";
  /**
   * Boxed, so null leaves the choice unset rather than forcing false.
   */
  @SerializedName(SERIALIZED_NAME_CREATE_TOKEN)
  private Boolean createToken;

  public static final String SERIALIZED_NAME_BROWSER_INFO = "browserInfo";
  /**
   * A nested APIBrowserInfo object; all of its fields are compared, hashed and printed as part of
   * this payment.
   */
  @SerializedName(SERIALIZED_NAME_BROWSER_INFO)
  private APIBrowserInfo browserInfo;

  public APICardPayment cardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
    return this;
  }

  /**
   * Get cardNumber
   * @return cardNumber
   */
  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public APICardPayment cardExpiryMonth(Integer cardExpiryMonth) {
    this.cardExpiryMonth = cardExpiryMonth;
    return this;
  }

  /**
   * Get cardExpiryMonth
   * @return cardExpiryMonth
   */
  public Integer getCardExpiryMonth() {
    return cardExpiryMonth;
  }

  public void setCardExpiryMonth(Integer cardExpiryMonth) {
    this.cardExpiryMonth = cardExpiryMonth;
  }

  public APICardPayment cardExpiryYear(Integer cardExpiryYear) {
    this.cardExpiryYear = cardExpiryYear;
    return this;
  }

  /**
   * Get cardExpiryYear
   * @return cardExpiryYear
   */
  public Integer getCardExpiryYear() {
    return cardExpiryYear;
  }

  public void setCardExpiryYear(Integer cardExpiryYear) {
    this.cardExpiryYear = cardExpiryYear;
  }

  public APICardPayment cv2(String cv2) {
    this.cv2 = cv2;
    return this;
  }

  /**
   * Get cv2
   * @return cv2
   */
  public String getCv2() {
    return cv2;
  }

  public void setCv2(String cv2) {
    this.cv2 = cv2;
  }

  public APICardPayment cardHolderName(String cardHolderName) {
    this.cardHolderName = cardHolderName;
    return this;
  }

  /**
   * Get cardHolderName
   * @return cardHolderName
   */
  public String getCardHolderName() {
    return cardHolderName;
  }

  public void setCardHolderName(String cardHolderName) {
    this.cardHolderName = cardHolderName;
  }

  public APICardPayment billingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
    return this;
  }

  /**
   * Get billingAddress
   * @return billingAddress
   */
  public APIAddress getBillingAddress() {
    return billingAddress;
  }

  public void setBillingAddress(APIAddress billingAddress) {
    this.billingAddress = billingAddress;
  }

  public APICardPayment createToken(Boolean createToken) {
    this.createToken = createToken;
    return this;
  }

  /**
   * Get createToken
   * @return createToken
   */
  public Boolean getCreateToken() {
    return createToken;
  }

  public void setCreateToken(Boolean createToken) {
    this.createToken = createToken;
  }

  public APICardPayment browserInfo(APIBrowserInfo browserInfo) {
    this.browserInfo = browserInfo;
    return this;
  }

  /**
   * Get browserInfo
   * @return browserInfo
   */
  public APIBrowserInfo getBrowserInfo() {
    return browserInfo;
  }

  public void setBrowserInfo(APIBrowserInfo browserInfo) {
    this.browserInfo = browserInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APICardPayment aPICardPayment = (APICardPayment) o;
    // Compares all eight fields, calling equals on billingAddress and browserInfo. Two payments
    // that differ only in createToken, null against false, are unequal.
    return Objects.equals(this.cardNumber, aPICardPayment.cardNumber) &&
        Objects.equals(this.cardExpiryMonth, aPICardPayment.cardExpiryMonth) &&
        Objects.equals(this.cardExpiryYear, aPICardPayment.cardExpiryYear) &&
        Objects.equals(this.cv2, aPICardPayment.cv2) &&
        Objects.equals(this.cardHolderName, aPICardPayment.cardHolderName) &&
        Objects.equals(this.billingAddress, aPICardPayment.billingAddress) &&
        Objects.equals(this.createToken, aPICardPayment.createToken) &&
        Objects.equals(this.browserInfo, aPICardPayment.browserInfo);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields as equals, so equal payments hash alike; the nested models
    // contribute their own hash codes.
    return Objects.hash(cardNumber, cardExpiryMonth, cardExpiryYear, cv2, cardHolderName, billingAddress, createToken, browserInfo);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APICardPayment {\n");
    sb.append("    cardNumber: ").append(toIndentedString(cardNumber)).append("\n");
    sb.append("    cardExpiryMonth: ").append(toIndentedString(cardExpiryMonth)).append("\n");
    sb.append("    cardExpiryYear: ").append(toIndentedString(cardExpiryYear)).append("\n");
    sb.append("    cv2: ").append(toIndentedString(cv2)).append("\n");
    sb.append("    cardHolderName: ").append(toIndentedString(cardHolderName)).append("\n");
    // Nested models print their own multi-line text, which toIndentedString moves four spaces
    // right so it sits under its field name.
    sb.append("    billingAddress: ").append(toIndentedString(billingAddress)).append("\n");
    sb.append("    createToken: ").append(toIndentedString(createToken)).append("\n");
    sb.append("    browserInfo: ").append(toIndentedString(browserInfo)).append("\n");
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
    // For example, the nested browserInfo text gains four spaces after each line break, so its
    // closing brace lines up under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
