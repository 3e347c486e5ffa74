/*
 * Looks up vendors through two Retrofit GET calls: one finds a single vendor by id or short name
 * for a postcode, the other returns a filtered list.
 */
package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIVendorSearchResult;
import org.openapitools.client.model.APIVendorSearchResults;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

public interface VendorSearchControllerApi {

    @GET("search/vendors/{id_or_shortname}")
    Flowable<APIVendorSearchResult> getVendorForPostcodeUsingGET(
        @Path("id_or_shortname") String idOrShortname,
        @Query("postcode") String postcode
    );

    /**
     * Every filter is a nullable query value that is left out when null. The list filters repeat
     * per element, so vendorIds [3, 7] gives vendorIds=3&vendorIds=7. The path keeps its trailing
     * slash.
     */
    @GET("search/vendors/")
    Flowable<APIVendorSearchResults> getVendorsForPostcodeUsingGET(
        @Query("filterByURLSafeVendorCategory") String filterByURLSafeVendorCategory,
        @Query("filterByVendorCategory") Long filterByVendorCategory,
        @Query("includeHiddenVendors") Boolean includeHiddenVendors,
        @Query("outcode") String outcode,
        @Query("postcode") String postcode,
        @Query("shortNames") List<String> shortNames,
        @Query("vendorIds") List<Long> vendorIds
    );
}
