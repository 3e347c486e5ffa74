/*
 * Request body naming a telephone number and how the code should reach it, under the keys
 * telephoneNumber and sendByVoiceCall. Fields are stored as given by the fluent methods or setters
 * with no checks, and equals, hashCode and toString all cover both fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Asks for a verification code sent to a telephone number, as a text or by a voice call.
 */
public class APITelephoneVerificationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  public static final String SERIALIZED_NAME_SEND_BY_VOICE_CALL = "sendByVoiceCall";
  /**
   * Boxed Boolean, so three states exist: true, false, and null when never set; a caller unboxing
   * getSendByVoiceCall must check for null first.
   */
  @SerializedName(SERIALIZED_NAME_SEND_BY_VOICE_CALL)
  private Boolean sendByVoiceCall;

  public APITelephoneVerificationRequest telephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
    return this;
  }

  /**
   * Get telephoneNumber
   * @return telephoneNumber
   */
  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  /**
   * Fluent form of setSendByVoiceCall returning this, so both fields can be set in one chain.
   */
  public APITelephoneVerificationRequest sendByVoiceCall(Boolean sendByVoiceCall) {
    this.sendByVoiceCall = sendByVoiceCall;
    return this;
  }

  /**
   * Get sendByVoiceCall
   * @return sendByVoiceCall
   */
  public Boolean getSendByVoiceCall() {
    return sendByVoiceCall;
  }

  public void setSendByVoiceCall(Boolean sendByVoiceCall) {
    this.sendByVoiceCall = sendByVoiceCall;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APITelephoneVerificationRequest aPITelephoneVerificationRequest = (APITelephoneVerificationRequest) o;
    // A null sendByVoiceCall differs from false here, since Objects.equals compares the boxed
    // values.
    return Objects.equals(this.telephoneNumber, aPITelephoneVerificationRequest.telephoneNumber) &&
        Objects.equals(this.sendByVoiceCall, aPITelephoneVerificationRequest.sendByVoiceCall);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same two fields, consistent with equals; null and false hash
    // differently too.
    return Objects.hash(telephoneNumber, sendByVoiceCall);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APITelephoneVerificationRequest {\n");
    sb.append("    telephoneNumber: ").append(toIndentedString(telephoneNumber)).append("\n");
    // A null flag prints as the word null, distinct from false.
    sb.append("    sendByVoiceCall: ").append(toIndentedString(sendByVoiceCall)).append("\n");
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
    // Indents lines after the first by four spaces so nested text stays inside the block.
    return o.toString().replace("\n", "\n    ");
  }
}
