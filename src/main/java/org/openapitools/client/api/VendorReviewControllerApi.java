/*
 * Fetches one page of a vendor's order reviews. pageNumber, resultsPerPage and sentiment are boxed
 * query values, and each is dropped from the URL when null.
 */
package org.openapitools.client.api;

import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

public interface VendorReviewControllerApi {

    @GET("vendors/{id_or_shortname}/reviews")
    Flowable<APIPaginatedResultOfAPIOrderReview> getReviewsForVendorUsingGET(
        @Path("id_or_shortname") String idOrShortname,
        @Query("pageNumber") Integer pageNumber,
        @Query("resultsPerPage") Integer resultsPerPage,
        @Query("sentiment") String sentiment
    );
}
