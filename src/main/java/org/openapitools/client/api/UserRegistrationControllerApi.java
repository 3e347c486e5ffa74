/*
 * Declares the Retrofit calls for a registration flow. One call creates an APIUserRegistration,
 * one reads it by id, one patches it, and one puts completion details and returns an
 * APICreateUserResponse. The registration id in the path links the last three calls, and nothing
 * in the code orders them.
 */
package org.openapitools.client.api;

import org.openapitools.client.model.APICompleteUserRegistration;
import org.openapitools.client.model.APICreateUserResponse;
import org.openapitools.client.model.APIUserRegistration;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

public interface UserRegistrationControllerApi {

    @Headers("Content-Type:application/json")
    @POST("userregistrations")
    Flowable<APIUserRegistration> addUserRegistrationUsingPOST(
        @Body APIUserRegistration userRegistration
    );

    /**
     * The only registration call that takes a User-Agent header or an authenticationCode query,
     * each omitted when null. It is also the only one that returns APICreateUserResponse rather
     * than the registration.
     */
    @Headers("Content-Type:application/json")
    @PUT("userregistrations/{id}/completiondetails")
    Flowable<APICreateUserResponse> completeUserRegistrationUsingPUT(
        @Header("User-Agent") String userAgent,
        @Path("id") String id,
        @Body APICompleteUserRegistration completion,
        @Query("authenticationCode") String authenticationCode
    );

    @GET("userregistrations/{id}")
    Flowable<APIUserRegistration> getUserRegistrationUsingGET(
        @Path("id") String id
    );

    /**
     * This uses PATCH where the other updates use PUT, and its body is the same APIUserRegistration
     * type the create call takes.
     */
    @Headers("Content-Type:application/json")
    @PATCH("userregistrations/{id}")
    Flowable<APIUserRegistration> updateUserRegistrationUsingPATCH(
        @Path("id") String id,
        @Body APIUserRegistration userRegistration
    );
}
