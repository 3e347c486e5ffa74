/*
 * Fetches one video by its URL-safe name through a single Retrofit GET call.
 */
package org.openapitools.client.api;

import org.openapitools.client.model.APIVideo;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Flowable;

public interface VideoControllerApi {

    @GET("videos/{urlSafeName}")
    Flowable<APIVideo> getVideoUsingGET(
        @Path("urlSafeName") String urlSafeName
    );
}
