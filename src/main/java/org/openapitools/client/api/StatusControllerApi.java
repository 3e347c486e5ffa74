package org.openapitools.client.api;

import retrofit2.http.GET;

import io.reactivex.Flowable;

/**
 * Health check. The response is typed as a plain String, not a model.
 */
public interface StatusControllerApi {
  /**
   * Return the server health check status
   */
  @GET("healthcheck")
  Flowable<String> getStatusUsingGET();

}
