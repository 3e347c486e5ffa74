package org.openapitools.client.api;

import org.openapitools.client.model.APIRegisterClientRequest;
import org.openapitools.client.model.APIRegisterClientResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import vp.f_2;

public interface ClientControllerApi {
  /**
   * Register a new client with the server.
   *
   * @param apiClientRegistrationRequest The APIRegisterClientRequest POJO containing the registration data
   */
  @Headers("Content-Type:application/json")
  @POST(value = "clients")
  f_2<APIRegisterClientResponse> addClientUsingPOST(@Body APIRegisterClientRequest apiClientRegistrationRequest);

}
