package org.openapitools.client.api;

import org.openapitools.client.model.APIRegionSearchResult;
import org.openapitools.client.model.APIRegionsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Region endpoints. Retrofit omits null Boolean or String query arguments. getRegionsUsingGET
 * filters by urlSafeVendorCategoryName, while getRegionUsingGET uses urlSafeVendorCategory.
 */
public interface RegionControllerApi {
  /**
   * Return data about a single region, where the region is specified via the uri
   *
   * @param region                                 The region for which data is to be returned
   * @param includeVendorsAndReviewsAndStatistics  Whether to include the vendors, reviews and statistics in the response
   * @param urlSafeVendorCategory                  The vendor category for filtering the vendors that are returned
   */
  @GET("regions/{region}")
  Flowable<APIRegionSearchResult> getRegionUsingGET(@Path(value = "region") String region, @Query(value = "includeVendorsAndReviewsAndStatistics") Boolean includeVendorsAndReviewsAndStatistics, @Query(value = "urlSafeVendorCategory") String urlSafeVendorCategory);


  /**
   * Return data about all regions
   *
   * @param urlSafeVendorCategoryName The vendor category for filtering the regions that are returned
   */
  @GET("regions")
  Flowable<APIRegionsResponse> getRegionsUsingGET(@Query(value = "urlSafeVendorCategoryName") String urlSafeVendorCategoryName);

}
