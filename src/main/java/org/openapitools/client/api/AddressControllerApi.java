package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIAddress;
import org.openapitools.client.model.APIOutcode;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Address lookups. Paths have no leading slash, so Retrofit resolves them beneath the base URL's
 * path instead of replacing it.
 */
public interface AddressControllerApi {
  /**
   * Get, as a List of API Addresses, all Addresses at a specified postcode
   *
   * @param postcode The postcode to search for addresses
   */
  @GET("addresses")
  Flowable<List<APIAddress>> getAddressesForPostcodeUsingGET(@Query(value = "postcode") String postcode);


  /**
   * Get information about an outcode
   *
   * @param outcode The outcode to get information about
   */
  @GET("outcodes/{outcode}")
  Flowable<APIOutcode> getOutcodeUsingGET(@Path(value = "outcode") String outcode);

}
