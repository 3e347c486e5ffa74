package org.openapitools.client.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Retrofit leaves a null latitude or longitude out of the query.
 */
public interface GeocodingControllerApi {
  /**
   * Return a list of the postcodes for the specified latitude and longitude
   */
  @GET("postcodes")
  Flowable<List<String>> getPostcodesUsingGET(@Query(value = "latitude") Double latitude, @Query(value = "longitude") Double longitude);

}
