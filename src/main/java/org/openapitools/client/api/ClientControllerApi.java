package org.openapitools.client.api;

import org.openapitools.client.model.APIRegisterClientRequest;
import org.openapitools.client.model.APIRegisterClientResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Flowable;

public interface ClientControllerApi {
  /**
   * Register a new client with the server.
   *
   * @param apiClientRegistrationRequest The APIRegisterClientRequest POJO containing the registration data
   */
  @Headers("Content-Type:application/json")
  @POST(value = "clients")
  Flowable<APIRegisterClientResponse> addClientUsingPOST(@Body APIRegisterClientRequest apiClientRegistrationRequest);

}
