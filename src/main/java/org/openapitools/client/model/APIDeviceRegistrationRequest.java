/*
 * Packs the details of this device for a push-registration call into an object that Gson writes as
 * JSON under the keys held in the SERIALIZED_NAME constants. Callers fill it through the chainable
 * methods, each storing one string and returning the same object, or through the setters. equals,
 * hashCode and toString cover all four fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Registers this install for push messages.
 */
public class APIDeviceRegistrationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_DEVICE_ID = "deviceId";
  @SerializedName(SERIALIZED_NAME_DEVICE_ID)
  private String deviceId;

  public static final String SERIALIZED_NAME_DEVICE_MODEL = "deviceModel";
  @SerializedName(SERIALIZED_NAME_DEVICE_MODEL)
  private String deviceModel;

  /**
   * The wire key keeps the capital letters, deviceOS. Gson looks fields up by the exact annotated
   * string, so a JSON key written deviceOs would not fill this field.
   */
  public static final String SERIALIZED_NAME_DEVICE_OS = "deviceOS";
  @SerializedName(SERIALIZED_NAME_DEVICE_OS)
  private String deviceOS;

  /**
   * Held as an opaque string that the class neither checks nor refreshes. A changed token reaches
   * the JSON only once this field is set again.
   */
  public static final String SERIALIZED_NAME_FCM_TOKEN = "fcmToken";
  @SerializedName(SERIALIZED_NAME_FCM_TOKEN)
  private String fcmToken;

  /**
   * Chains with the other three, for example new
   * APIDeviceRegistrationRequest().deviceId(i).deviceModel(m).deviceOS(o).fcmToken(t).
   */
  public APIDeviceRegistrationRequest deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  /**
   * Get deviceId
   * @return deviceId
   */
  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public APIDeviceRegistrationRequest deviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }

  /**
   * Get deviceModel
   * @return deviceModel
   */
  public String getDeviceModel() {
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public APIDeviceRegistrationRequest deviceOS(String deviceOS) {
    this.deviceOS = deviceOS;
    return this;
  }

  /**
   * Get deviceOS
   * @return deviceOS
   */
  public String getDeviceOS() {
    return deviceOS;
  }

  public void setDeviceOS(String deviceOS) {
    this.deviceOS = deviceOS;
  }

  public APIDeviceRegistrationRequest fcmToken(String fcmToken) {
    this.fcmToken = fcmToken;
    return this;
  }

  /**
   * Get fcmToken
   * @return fcmToken
   */
  public String getFcmToken() {
    return fcmToken;
  }

  public void setFcmToken(String fcmToken) {
    this.fcmToken = fcmToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIDeviceRegistrationRequest aPIDeviceRegistrationRequest = (APIDeviceRegistrationRequest) o;
    // All four strings must match, nulls included, for two requests to be equal. A differing token
    // alone makes them unequal.
    return Objects.equals(this.deviceId, aPIDeviceRegistrationRequest.deviceId) &&
        Objects.equals(this.deviceModel, aPIDeviceRegistrationRequest.deviceModel) &&
        Objects.equals(this.deviceOS, aPIDeviceRegistrationRequest.deviceOS) &&
        Objects.equals(this.fcmToken, aPIDeviceRegistrationRequest.fcmToken);
  }

  @Override
  public int hashCode() {
    // Consistent with equals because it hashes the same four fields.
    return Objects.hash(deviceId, deviceModel, deviceOS, fcmToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIDeviceRegistrationRequest {\n");
    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    deviceModel: ").append(toIndentedString(deviceModel)).append("\n");
    sb.append("    deviceOS: ").append(toIndentedString(deviceOS)).append("\n");
    sb.append("    fcmToken: ").append(toIndentedString(fcmToken)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
