/*
 * Declares the HTTP calls for user accounts as a Retrofit interface. Retrofit reads each method's
 * annotations to build one request, and the Flowable it returns carries the decoded response;
 * returning Flowable needs an RxJava 2 call adapter on the Retrofit instance. The calls cover
 * sign-in tokens, creating, reading and deleting users, email, password, name and telephone
 * changes, stored cards under the lorvolor path, saved locations, orders and contact preferences.
 * The interface holds no state and the code imposes no call order. Paths are relative, so they
 * resolve against the base URL the Retrofit instance is built with.
 */
package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIAddress;
import org.openapitools.client.model.APIBoolean;
import org.openapitools.client.model.APICardPayment;
import org.openapitools.client.model.APICreateUser;
import org.openapitools.client.model.APIEmailChangeGenerationRequest;
import org.openapitools.client.model.APIEmailChangeRequest;
import org.openapitools.client.model.APIOrder;
import org.openapitools.client.model.APIPasswordChangeRequest;
import org.openapitools.client.model.APIPasswordResetRequest;
import org.openapitools.client.model.APIPasswordResetResponse;
import org.openapitools.client.model.APIPasswordResetUpdateRequest;
import org.openapitools.client.model.APIPaymentMethod;
import org.openapitools.client.model.APISetOrderWithGoogleTokenRequest;
import org.openapitools.client.model.APIString;
import org.openapitools.client.model.APISubscriptionGroups;
import org.openapitools.client.model.APITelephoneUpdateRequest;
import org.openapitools.client.model.APIUser;
import org.openapitools.client.model.APIUserAuthenticationToken;
import org.openapitools.client.model.APIUserLogin;
import org.openapitools.client.model.APIUserNameChangeRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * The string inside each parameter annotation must match its placeholder in the path exactly.
 * Renaming a Java parameter changes nothing, but editing one of those strings breaks the pairing.
 */
public interface UserControllerApi {

    /**
     * The User-Agent value is sent per call as a header. Retrofit leaves out a header whose value
     * is null, and it also drops a null query value such as authenticationCode from the URL.
     */
    @Headers("Content-Type:application/json")
    @POST("authtokens")
    Flowable<APIUserAuthenticationToken> addAuthenticatedUserUsingPOST(
        @Header("User-Agent") String userAgent,
        @Body APIUserLogin userLogin,
        @Query("authenticationCode") String authenticationCode
    );

    @Headers("Content-Type:application/json")
    @POST("users/{userid}/lorvolor")
    Flowable<APIPaymentMethod> addNewStoredCardUsingPOST(
        @Path("userid") String userid,
        @Body APICardPayment cardPayment,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @POST("users")
    Flowable<APIUser> addNewUserUsingPOST(
        @Body APICreateUser user,
        @Query("authenticationCode") String authenticationCode
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/emailAddress")
    Flowable<APIUser> changeUserEmailAddressUsingPUT(
        @Path("userid") String userid,
        @Body APIEmailChangeRequest emailChangeRequest,
        @Query("name") String name
    );

    /**
     * Retrofit requires a HEAD method to declare Void, so no body is decoded and the result lies
     * only in the response status.
     */
    @HEAD("users")
    Flowable<Void> checkAccountForEmailAddressUsingHEAD(
        @Query("emailAddress") String emailAddress,
        @Query("authenticationCode") String authenticationCode
    );

    /**
     * Takes only the token id in the path, with neither a name nor an authenticationCode query.
     */
    @DELETE("authtokens/{id}")
    Flowable<Void> deleteAuthenticationTokenUsingDELETE(
        @Path("id") String id
    );

    /**
     * The path puts userid first, but the method takes locationid first, so callers must pass the
     * location id and then the user id. Swapping them still compiles because both are Strings.
     */
    @DELETE("users/{userid}/locations/{locationid}")
    Flowable<Void> deleteUserLocationUsingDELETE(
        @Path("locationid") String locationid,
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * Path values are URL-encoded, so a slash inside a user id is sent as %2F and cannot reach a
     * deeper path segment.
     */
    @DELETE("users/{userid}")
    Flowable<Void> deleteUserUsingDELETE(
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * Unlike changeUserEmailAddressUsingPUT, which returns the updated APIUser, this call sends
     * its request body and yields no response body.
     */
    @Headers("Content-Type:application/json")
    @POST("users/{userid}/emailchangerequests")
    Flowable<Void> generateEmailChangeRequestUsingPOST(
        @Path("userid") String userid,
        @Body APIEmailChangeGenerationRequest request,
        @Query("name") String name
    );

    /**
     * The only POST here without a body or a Content-Type header; it sends only the user id in the
     * path and the name query.
     */
    @POST("users/{userid}/emailverificationrequests")
    Flowable<Void> generateEmailVerificationRequestUsingPOST(
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * Starts a password reset with no user id in the path and takes authenticationCode, as the
     * sign-in and sign-up calls do. resetPasswordUsingPUT is the call that takes a
     * passwordResetKey in its path.
     */
    @Headers("Content-Type:application/json")
    @POST("passwordresets")
    Flowable<Void> generatePasswordResetRequestUsingPOST(
        @Body APIPasswordResetRequest request,
        @Query("authenticationCode") String authenticationCode
    );

    /**
     * The token comes wrapped in an APIString model, not as a bare String, as it does in
     * getZendeskMessagingTokenForUserUsingGET.
     */
    @GET("users/{userid}/brazeToken")
    Flowable<APIString> getBrazeTokenForUserUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * Contact preferences are keyed by a token in the path, with no user id, name or
     * authenticationCode. setContactPreferencesUsingPUT writes the same APISubscriptionGroups type
     * back.
     */
    @GET("contactPreferences/{token}")
    Flowable<APISubscriptionGroups> getContactPreferencesUsingGET(
        @Path("token") String token
    );

    /**
     * Latitude and longitude are boxed Doubles, so either may be null and is then left out of the
     * query string.
     */
    @GET("users/{userid}/postcodes")
    Flowable<List<String>> getPostcodesUsingGET1(
        @Path("userid") String userid,
        @Query("latitude") Double latitude,
        @Query("longitude") Double longitude,
        @Query("name") String name
    );

    @GET("users/{userid}/lorvolor")
    Flowable<List<APIPaymentMethod>> getLorvoLorUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    @GET("users/{userid}/locations")
    Flowable<List<APIAddress>> getUserLocationsUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    @GET("users/{userid}/orders")
    Flowable<List<APIOrder>> getUserOrdersUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    @GET("users/{userid}")
    Flowable<APIUser> getUserUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    @GET("users/{userid}/zendeskmessagingtoken")
    Flowable<APIString> getZendeskMessagingTokenForUserUsingGET(
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * Takes the same APIEmailChangeRequest body as changeUserEmailAddressUsingPUT but targets
     * emailverificationstatus; both return the updated APIUser.
     */
    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/emailverificationstatus")
    Flowable<APIUser> markUserEmailAddressAsVerifiedUsingPUT(
        @Path("userid") String userid,
        @Body APIEmailChangeRequest emailChangeRequest,
        @Query("name") String name
    );

    /**
     * As in deleteUserLocationUsingDELETE, storedcardid comes before userid here and in the three
     * lorvolor setters below, whatever the order in the path.
     */
    @DELETE("users/{userid}/lorvolor/{storedcardid}")
    Flowable<Void> removeStoredCardUsingDELETE(
        @Path("storedcardid") String storedcardid,
        @Path("userid") String userid,
        @Query("name") String name
    );

    /**
     * The reset key travels as a URL-encoded path segment. The call returns an
     * APIPasswordResetResponse, not the APIUser that updateUserPasswordUsingPUT returns.
     */
    @Headers("Content-Type:application/json")
    @PUT("passwordresets/{passwordResetKey}")
    Flowable<APIPasswordResetResponse> resetPasswordUsingPUT(
        @Path("passwordResetKey") String passwordResetKey,
        @Body APIPasswordResetUpdateRequest request,
        @Query("authenticationCode") String authenticationCode
    );

    @Headers("Content-Type:application/json")
    @PUT("contactPreferences/{token}")
    Flowable<Void> setContactPreferencesUsingPUT(
        @Path("token") String token,
        @Body APISubscriptionGroups subscriptionGroups,
        @Header("Idempotency-Id") String idempotencyId
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/orderWithGoogleToken")
    Flowable<Void> setOrderWithGoogleTokenUsingPUT(
        @Path("userid") String userid,
        @Body APISetOrderWithGoogleTokenRequest request,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/lorvolor/{storedcardid}/billingaddress")
    Flowable<APIPaymentMethod> setStoredCardBillingAddressUsingPUT(
        @Path("storedcardid") String storedcardid,
        @Path("userid") String userid,
        @Body APIAddress address,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/lorvolor/{storedcardid}/defaultstatus")
    Flowable<APIPaymentMethod> setStoredCardDefaultStatusUsingPUT(
        @Path("storedcardid") String storedcardid,
        @Path("userid") String userid,
        @Body APIBoolean defaultStatus,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/lorvolor/{storedcardid}/name")
    Flowable<APIPaymentMethod> setStoredCardNameUsingPUT(
        @Path("storedcardid") String storedcardid,
        @Path("userid") String userid,
        @Body APIString cardName,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/name")
    Flowable<APIUser> updateUserNameUsingPUT(
        @Path("userid") String userid,
        @Body APIUserNameChangeRequest request,
        @Query("name") String name
    );

    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/password")
    Flowable<APIUser> updateUserPasswordUsingPUT(
        @Path("userid") String userid,
        @Body APIPasswordChangeRequest request,
        @Query("name") String name
    );

    /**
     * The only user call that sends both authenticationCode and name, and each is dropped from the
     * query when null.
     */
    @Headers("Content-Type:application/json")
    @PUT("users/{userid}/telephone")
    Flowable<APIUser> updateUserTelephoneNumberUsingPUT(
        @Path("userid") String userid,
        @Body APITelephoneUpdateRequest request,
        @Query("authenticationCode") String authenticationCode,
        @Query("name") String name
    );
}
