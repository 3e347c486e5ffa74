package org.openapitools.client.api;

import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview;

import up.f_2;
import up.s_2;
import up.t_2;

public interface VendorReviewControllerApi {

    /**
     * pageNumber and resultsPerPage are boxed Integers, so null is allowed in Java. Sentiment is a
     * free String, not a fixed set.
     */
    @f_2("vendors/{id_or_shortname}/reviews")
    vp.f_2<APIPaginatedResultOfAPIOrderReview> getReviewsForVendorUsingGET(
        @s_2("id_or_shortname") String idOrShortname,
        @t_2("pageNumber") Integer pageNumber,
        @t_2("resultsPerPage") Integer resultsPerPage,
        @t_2("sentiment") String sentiment
    );
}
