/*
 * Holds a vendor's review totals: a count, a numeric positive percentage, a preformatted
 * percentage string and a rating band. Gson binds each field to the JSON key in its
 * SERIALIZED_NAME constant, and the rating band goes through the enum's own adapter so that it
 * travels as its string value. The numeric and the formatted percentages are stored separately,
 * and nothing here derives one from the other. equals, hashCode and toString use all four fields.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

/**
 * A summary of a vendor's recent reviews.
 */
public class APIVendorReviewSummary implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(RatingBandEnum.Adapter.class)
  public enum RatingBandEnum {
    /**
     * Gson reads and writes getValue through the adapter, not name(), so only the string passed to
     * the constructor matters on the wire.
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
      // Returns the wire value, so the summary's toString shows, for example, ratingBand: GOOD.
      return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and compares case-sensitively, so the text Good or
     * a null argument reaches the throw; a null appears in the message as 'null'.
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
        // Writes the bare string, so GOOD goes out as the JSON string "GOOD" rather than as an
        // object.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public RatingBandEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, which then fails fromValue;
        // any other token makes the reader throw.
        String value = jsonReader.nextString();
        return RatingBandEnum.fromValue(value);
      }
    }
  }

  /**
   * Integer rather than int, so an absent count reads as null, not 0.
   */
  public static final String SERIALIZED_NAME_REVIEW_COUNT = "reviewCount";
  @SerializedName(SERIALIZED_NAME_REVIEW_COUNT)
  private Integer reviewCount;

  /**
   * Stored as given; no range check ties it to 0 to 100 or to the formatted string below.
   */
  public static final String SERIALIZED_NAME_PERCENTAGE_POSITIVE = "percentagePositive";
  @SerializedName(SERIALIZED_NAME_PERCENTAGE_POSITIVE)
  private Double percentagePositive;

  public static final String SERIALIZED_NAME_DISPLAY_FORMATTED_POSITIVE_PERCENTAGE = "displayFormattedPositivePercentage";
  @SerializedName(SERIALIZED_NAME_DISPLAY_FORMATTED_POSITIVE_PERCENTAGE)
  private String displayFormattedPositivePercentage;

  public static final String SERIALIZED_NAME_RATING_BAND = "ratingBand";
  @SerializedName(SERIALIZED_NAME_RATING_BAND)
  private RatingBandEnum ratingBand;

  public APIVendorReviewSummary reviewCount(Integer reviewCount) {
    this.reviewCount = reviewCount;
    return this;
  }

  /**
   * Get reviewCount
   * @return reviewCount
   */
  public Integer getReviewCount() {
    return reviewCount;
  }

  public void setReviewCount(Integer reviewCount) {
    this.reviewCount = reviewCount;
  }

  public APIVendorReviewSummary percentagePositive(Double percentagePositive) {
    this.percentagePositive = percentagePositive;
    return this;
  }

  /**
   * Get percentagePositive
   * @return percentagePositive
   */
  public Double getPercentagePositive() {
    return percentagePositive;
  }

  public void setPercentagePositive(Double percentagePositive) {
    this.percentagePositive = percentagePositive;
  }

  public APIVendorReviewSummary displayFormattedPositivePercentage(String displayFormattedPositivePercentage) {
    this.displayFormattedPositivePercentage = displayFormattedPositivePercentage;
    return this;
  }

  /**
   * Get displayFormattedPositivePercentage
   * @return displayFormattedPositivePercentage
   */
  public String getDisplayFormattedPositivePercentage() {
    return displayFormattedPositivePercentage;
  }

  public void setDisplayFormattedPositivePercentage(String displayFormattedPositivePercentage) {
    this.displayFormattedPositivePercentage = displayFormattedPositivePercentage;
  }

  public APIVendorReviewSummary ratingBand(RatingBandEnum ratingBand) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIVendorReviewSummary aPIVendorReviewSummary = (APIVendorReviewSummary) o;
    // For the Double field, Objects.equals uses Double.equals, so two NaN values count as equal
    // while 0.0 and -0.0 do not.
    return Objects.equals(this.reviewCount, aPIVendorReviewSummary.reviewCount) &&
        Objects.equals(this.percentagePositive, aPIVendorReviewSummary.percentagePositive) &&
        Objects.equals(this.displayFormattedPositivePercentage, aPIVendorReviewSummary.displayFormattedPositivePercentage) &&
        Objects.equals(this.ratingBand, aPIVendorReviewSummary.ratingBand);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares; Double.hashCode keeps the NaN and
    // signed-zero cases consistent with equals.
    return Objects.hash(reviewCount, percentagePositive, displayFormattedPositivePercentage, ratingBand);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIVendorReviewSummary {\n");
    sb.append("    reviewCount: ").append(toIndentedString(reviewCount)).append("\n");
    sb.append("    percentagePositive: ").append(toIndentedString(percentagePositive)).append("\n");
    sb.append("    displayFormattedPositivePercentage: ").append(toIndentedString(displayFormattedPositivePercentage)).append("\n");
    sb.append("    ratingBand: ").append(toIndentedString(ratingBand)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null, for example ratingBand: null when the band was absent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
