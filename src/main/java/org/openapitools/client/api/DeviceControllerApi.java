package org.openapitools.client.api;

import org.openapitools.client.model.APIDeviceRegistrationRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Flowable;

/**
 * Registers a device. The Void result means success shows only in the HTTP status.
 */
public interface DeviceControllerApi {
  /**
   * Register a device with the server.
   *
   * @param apiDeviceMetadata The APIDeviceRegistrationRequest POJO
   */
  @Headers("Content-Type:application/json")
  @POST(value = "devices")
  Flowable<Void> registerDeviceUsingPOST(@Body APIDeviceRegistrationRequest apiDeviceMetadata);

}
