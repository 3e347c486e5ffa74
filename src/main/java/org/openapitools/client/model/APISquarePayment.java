/*
 * Payment body pairing a wallet type with the sourceId string; Gson maps both to the keys in the
 * SERIALIZED_NAME constants. WalletTypeEnum serializes as its value string through its own
 * adapter, and an unknown string makes the read throw. Neither field is validated, so either may
 * be null when sent.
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
 * Pays a basket through Square with a wallet nonce as the source id.
 */
public class APISquarePayment implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(WalletTypeEnum.Adapter.class)
  public enum WalletTypeEnum {
    /**
     * Sole constant, so fromValue accepts only the exact text "GOOGLE_PAY"; adding a wallet means
     * adding a constant here with its wire string.
     */
    GOOGLE_PAY("GOOGLE_PAY");

    private String value;

    WalletTypeEnum(String value) {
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
     * Case-sensitive scan: "GOOGLE_PAY" returns GOOGLE_PAY, while "google_pay" or null reach the
     * throw.
     */
    public static WalletTypeEnum fromValue(String value) {
      for (WalletTypeEnum b : WalletTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<WalletTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final WalletTypeEnum enumeration) throws IOException {
        // Emits the wire string held in value, not name(), though for this constant the two are
        // the same.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public WalletTypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return WalletTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_WALLET_TYPE = "walletType";
  @SerializedName(SERIALIZED_NAME_WALLET_TYPE)
  private WalletTypeEnum walletType;

  public static final String SERIALIZED_NAME_SOURCE_ID = "sourceId";
  /**
   * Held as an opaque string and passed through unchanged; nothing here checks its form.
   */
  @SerializedName(SERIALIZED_NAME_SOURCE_ID)
  private String sourceId;

  /**
   * Fluent form of setWalletType returning this, so walletType and sourceId can be chained.
   */
  public APISquarePayment walletType(WalletTypeEnum walletType) {
    this.walletType = walletType;
    return this;
  }

  /**
   * Get walletType
   * @return walletType
   */
  public WalletTypeEnum getWalletType() {
    return walletType;
  }

  public void setWalletType(WalletTypeEnum walletType) {
    this.walletType = walletType;
  }

  public APISquarePayment sourceId(String sourceId) {
    this.sourceId = sourceId;
    return this;
  }

  /**
   * Get sourceId
   * @return sourceId
   */
  public String getSourceId() {
    return sourceId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APISquarePayment aPISquarePayment = (APISquarePayment) o;
    // Both fields must match under Objects.equals, where two nulls count as equal.
    return Objects.equals(this.walletType, aPISquarePayment.walletType) &&
        Objects.equals(this.sourceId, aPISquarePayment.sourceId);
  }

  @Override
  public int hashCode() {
    // Same two fields as equals, keeping hashCode consistent with it.
    return Objects.hash(walletType, sourceId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APISquarePayment {\n");
    sb.append("    walletType: ").append(toIndentedString(walletType)).append("\n");
    sb.append("    sourceId: ").append(toIndentedString(sourceId)).append("\n");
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
    // Indents every line after the first by four spaces so multi-line values line up under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
