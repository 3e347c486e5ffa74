/*
 * Holds three values, two strings and a platform choice, that Gson maps to the JSON keys basketId,
 * paymentReference and platform. Fields are filled through chaining methods or void setters and
 * read through getters, none of which validate. equals, hashCode and toString each cover all three
 * fields. The nested PlatformEnum's adapter writes and reads the platform as one of three fixed
 * strings.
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

public class APIPlaceOrderWithBasket implements Serializable {
  public static final String SERIALIZED_NAME_BASKET_ID = "basketId";
  
  @SerializedName("basketId")
  private String basketId;
  
  public static final String SERIALIZED_NAME_PAYMENT_REFERENCE = "paymentReference";
  
  @SerializedName("paymentReference")
  private String paymentReference;
  
  public static final String SERIALIZED_NAME_PLATFORM = "platform";
  
  /**
   * Typed as the nested enum, so a platform string other than WEBSITE, ANDROID_APP or IOS_APP
   * fails in PlatformEnum.fromValue during parsing rather than being stored.
   */
  @SerializedName("platform")
  private PlatformEnum platform;
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Fluent counterparts of the set methods, each assigning its field, null included, and returning
   * this for chaining.
   */
  public APIPlaceOrderWithBasket basketId(String basketId) {
    this.basketId = basketId;
    return this;
  }
  
  public APIPlaceOrderWithBasket paymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
    return this;
  }
  
  public APIPlaceOrderWithBasket platform(PlatformEnum platform) {
    this.platform = platform;
    return this;
  }
  
  public String getBasketId() {
    return this.basketId;
  }
  
  public String getPaymentReference() {
    return this.paymentReference;
  }
  
  public PlatformEnum getPlatform() {
    return this.platform;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    // Requires the exact same runtime class, then compares the three fields with Objects.equals,
    // so fields left null on both sides still match.
    if (o == null || getClass() != o.getClass())
      return false; 
    APIPlaceOrderWithBasket apiPlaceOrderWithBasket = (APIPlaceOrderWithBasket) o;
    return Objects.equals(this.basketId, apiPlaceOrderWithBasket.basketId)
        && Objects.equals(this.paymentReference, apiPlaceOrderWithBasket.paymentReference)
        && Objects.equals(this.platform, apiPlaceOrderWithBasket.platform);
  }
  
  @Override
  public int hashCode() {
    // Built from the same three fields as equals so that equal requests hash alike. Changing a
    // field after the object is inserted into a hash-based collection leaves its entry unreachable
    // by lookup.
    return Objects.hash(new Object[] { this.basketId, this.paymentReference, this.platform });
  }
  
  public void setBasketId(String basketId) {
    this.basketId = basketId;
  }
  
  public void setPaymentReference(String paymentReference) {
    this.paymentReference = paymentReference;
  }
  
  public void setPlatform(PlatformEnum platform) {
    this.platform = platform;
  }
  
  @Override
  public String toString() {
    return "class APIPlaceOrderWithBasket {\n    basketId: " + toIndentedString(this.basketId) + "\n    paymentReference: " + toIndentedString(this.paymentReference) + "\n    platform: " + toIndentedString(this.platform) + "\n" + "}";
  }
  
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    // Shifts every line after the first right by four spaces so multi-line values stay under their
    // field name. null prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }
  
  @JsonAdapter(PlatformEnum.Adapter.class)
  public enum PlatformEnum {
    WEBSITE("WEBSITE"),
    ANDROID_APP("ANDROID_APP"),
    IOS_APP("IOS_APP");
    
    private String value;
    
    PlatformEnum(String value) {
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
     * Exact, case-sensitive match on the value string: IOS_APP yields the IOS_APP constant, while
     * ios_app or null falls through to the exception.
     */
    public static PlatformEnum fromValue(String value) {
      for (PlatformEnum b : values()) {
        if (b.value.equals(value))
          return b; 
      } 
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
    
    public static class Adapter extends TypeAdapter<PlatformEnum> {
      @Override
      public void write(JsonWriter jsonWriter, APIPlaceOrderWithBasket.PlatformEnum enumeration) throws IOException {
        // Emits the value string that read accepts back, so each of the three constants survives a
        // write followed by a read unchanged.
        jsonWriter.value(enumeration.getValue());
      }
      
      @Override
      public APIPlaceOrderWithBasket.PlatformEnum read(JsonReader jsonReader) throws IOException {
        return APIPlaceOrderWithBasket.PlatformEnum.fromValue(jsonReader.nextString());
      }
    }
  }
}
