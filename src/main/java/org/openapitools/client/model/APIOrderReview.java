/*
 * Holds one order review as Gson maps it to and from JSON, and nests a list of APIOrderReviewReply
 * objects. Each JSON key comes from a public SERIALIZED_NAME constant through @SerializedName, and
 * ratingBand goes through its own string adapter. Fields are set either by plain setters or by
 * fluent methods that return this, so a caller can chain them. equals, hashCode and toString all
 * use the same five fields and leave id out. toString calls each nested value's own toString and
 * indents it to show the structure.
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
 * A customer's review of an order, with the vendor's replies.
 */
public class APIOrderReview implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(RatingBandEnum.Adapter.class)
  public enum RatingBandEnum {
    /**
     * Each constant's wire string is spelled the same as its name, and matching is case-sensitive,
     * so "GOOD" parses but "good" does not.
     */
    GREAT("GREAT"),
    GOOD("GOOD"),
    BAD("BAD"),
    TERRIBLE("TERRIBLE");

    private String value;

    RatingBandEnum(String value) {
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
     * Scans values() in declaration order and compares with equals. For example, "BAD" returns BAD
     * on the third pass. A null or unknown argument matches nothing and throws rather than
     * returning null.
     */
    public static RatingBandEnum fromValue(String value) {
      for (RatingBandEnum b : RatingBandEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<RatingBandEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final RatingBandEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public RatingBandEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return RatingBandEnum.fromValue(value);
      }
    }
  }

  /**
   * Gson reads and writes this exact key instead of the Java field name. The constants are public
   * so other code can refer to the key.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_CUSTOMER_NAME = "customerName";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_NAME)
  private String customerName;

  public static final String SERIALIZED_NAME_CONTENT = "content";
  @SerializedName(SERIALIZED_NAME_CONTENT)
  private String content;

  public static final String SERIALIZED_NAME_RATING_BAND = "ratingBand";
  @SerializedName(SERIALIZED_NAME_RATING_BAND)
  private RatingBandEnum ratingBand;

  public static final String SERIALIZED_NAME_SUBMITTED_DATE = "submittedDate";
  @SerializedName(SERIALIZED_NAME_SUBMITTED_DATE)
  private Date submittedDate;

  public static final String SERIALIZED_NAME_ORDER_REVIEW_REPLIES = "orderReviewReplies";
  /**
   * Starts as null, not as an empty list. JSON without this key leaves it null, and Objects.equals
   * treats null and an empty list as different.
   */
  @SerializedName(SERIALIZED_NAME_ORDER_REVIEW_REPLIES)
  private List<APIOrderReviewReply> orderReviewReplies = null;

  /**
   * The review's id.
   * @return id
   */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Fluent setters return the same instance, for example new
   * APIOrderReview().customerName("A").content("B"). id has no fluent form, so only setId sets it.
   */
  public APIOrderReview customerName(String customerName) {
    this.customerName = customerName;
    return this;
  }

  /**
   * Get customerName
   * @return customerName
   */
  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public APIOrderReview content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Get content
   * @return content
   */
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public APIOrderReview ratingBand(RatingBandEnum ratingBand) {
    this.ratingBand = ratingBand;
    return this;
  }

  /**
   * Get ratingBand
   * @return ratingBand
   */
  public RatingBandEnum getRatingBand() {
    return ratingBand;
  }

  public void setRatingBand(RatingBandEnum ratingBand) {
    this.ratingBand = ratingBand;
  }

  public APIOrderReview submittedDate(Date submittedDate) {
    this.submittedDate = submittedDate;
    return this;
  }

  /**
   * Get submittedDate
   * @return submittedDate
   */
  public Date getSubmittedDate() {
    return submittedDate;
  }

  public void setSubmittedDate(Date submittedDate) {
    this.submittedDate = submittedDate;
  }

  /**
   * Stores the caller's list itself, so later changes made through either reference are seen by
   * both.
   */
  public APIOrderReview orderReviewReplies(List<APIOrderReviewReply> orderReviewReplies) {
    this.orderReviewReplies = orderReviewReplies;
    return this;
  }

  /**
   * Creates an ArrayList on first use when the field is null. If a fixed-size list was stored
   * earlier, add throws UnsupportedOperationException.
   */
  public APIOrderReview addOrderReviewRepliesItem(APIOrderReviewReply orderReviewRepliesItem) {
    if (this.orderReviewReplies == null) {
      this.orderReviewReplies = new ArrayList<>();
    }
    this.orderReviewReplies.add(orderReviewRepliesItem);
    return this;
  }

  /**
   * Get orderReviewReplies
   * @return orderReviewReplies
   */
  public List<APIOrderReviewReply> getOrderReviewReplies() {
    return orderReviewReplies;
  }

  public void setOrderReviewReplies(List<APIOrderReviewReply> orderReviewReplies) {
    this.orderReviewReplies = orderReviewReplies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIOrderReview aPIOrderReview = (APIOrderReview) o;
    // id is not compared, so two reviews that differ only in id are equal. hashCode below hashes
    // the same five fields to stay consistent with this.
    return Objects.equals(this.customerName, aPIOrderReview.customerName) &&
        Objects.equals(this.content, aPIOrderReview.content) &&
        Objects.equals(this.ratingBand, aPIOrderReview.ratingBand) &&
        Objects.equals(this.submittedDate, aPIOrderReview.submittedDate) &&
        Objects.equals(this.orderReviewReplies, aPIOrderReview.orderReviewReplies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(customerName, content, ratingBand, submittedDate, orderReviewReplies);
  }

  /**
   * Prints one line per field except id, with nested replies indented under their label.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIOrderReview {\n");
    sb.append("    customerName: ").append(toIndentedString(customerName)).append("\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("    ratingBand: ").append(toIndentedString(ratingBand)).append("\n");
    sb.append("    submittedDate: ").append(toIndentedString(submittedDate)).append("\n");
    sb.append("    orderReviewReplies: ").append(toIndentedString(orderReviewReplies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as the text "null". Otherwise every newline gets four spaces after it,
    // so a nested "class X {\n    a: 1\n}" lines up under the parent's field label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
