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

import up.a_2;
import up.b_2;
import up.g_2;
import up.i_2;
import up.k_2;
import up.o_2;
import up.p_2;
import up.s_2;
import up.t_2;

import vp.f_2;

/**
 * The string inside each parameter annotation must match its placeholder in the path exactly.
 * Renaming a Java parameter changes nothing, but editing one of those strings breaks the pairing.
 * Two types, up.f_2 and vp.f_2, share the simple name f_2. Only vp.f_2 is imported here, so the up
 * one is written out in full on every method that uses it.
 */
public interface UserControllerApi {

    /**
     * The User-Agent value is an ordinary argument, so each call site chooses what is sent for
     * this login and for registration completion.
     */
    @k_2("Content-Type:application/json")
    @o_2("authtokens")
    f_2<APIUserAuthenticationToken> addAuthenticatedUserUsingPOST(
        @i_2("User-Agent") String userAgent,
        @a_2 APIUserLogin userLogin,
        @t_2("authenticationCode") String authenticationCode
    );

    @k_2("Content-Type:application/json")
    @o_2("users/{userid}/lorvolor")
    f_2<APIPaymentMethod> addNewStoredCardUsingPOST(
        @s_2("userid") String userid,
        @a_2 APICardPayment cardPayment,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @o_2("users")
    f_2<APIUser> addNewUserUsingPOST(
        @a_2 APICreateUser user,
        @t_2("authenticationCode") String authenticationCode
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/emailAddress")
    f_2<APIUser> changeUserEmailAddressUsingPUT(
        @s_2("userid") String userid,
        @a_2 APIEmailChangeRequest emailChangeRequest,
        @t_2("name") String name
    );

    /**
     * This method takes no body, which is why no Content-Type string is attached to it.
     */
    @g_2("users")
    f_2<Void> checkAccountForEmailAddressUsingHEAD(
        @t_2("emailAddress") String emailAddress,
        @t_2("authenticationCode") String authenticationCode
    );

    @b_2("authtokens/{id}")
    f_2<Void> deleteAuthenticationTokenUsingDELETE(
        @s_2("id") String id
    );

    /**
     * The Java parameters list locationid before userid, the reverse of their order in the path.
     * Both are Strings, so swapped arguments still compile; pass them in the declared order.
     */
    @b_2("users/{userid}/locations/{locationid}")
    f_2<Void> deleteUserLocationUsingDELETE(
        @s_2("locationid") String locationid,
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @b_2("users/{userid}")
    f_2<Void> deleteUserUsingDELETE(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @o_2("users/{userid}/emailchangerequests")
    f_2<Void> generateEmailChangeRequestUsingPOST(
        @s_2("userid") String userid,
        @a_2 APIEmailChangeGenerationRequest request,
        @t_2("name") String name
    );

    /**
     * This method also has no body and so has no Content-Type string, unlike the other user-scoped
     * calls here.
     */
    @o_2("users/{userid}/emailverificationrequests")
    f_2<Void> generateEmailVerificationRequestUsingPOST(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @o_2("passwordresets")
    f_2<Void> generatePasswordResetRequestUsingPOST(
        @a_2 APIPasswordResetRequest request,
        @t_2("authenticationCode") String authenticationCode
    );

    @up.f_2("users/{userid}/brazeToken")
    f_2<APIString> getBrazeTokenForUserUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @up.f_2("contactPreferences/{token}")
    f_2<APISubscriptionGroups> getContactPreferencesUsingGET(
        @s_2("token") String token
    );

    /**
     * Latitude and longitude are boxed Doubles, so a caller may pass null instead of a number.
     */
    @up.f_2("users/{userid}/postcodes")
    f_2<List<String>> getPostcodesUsingGET1(
        @s_2("userid") String userid,
        @t_2("latitude") Double latitude,
        @t_2("longitude") Double longitude,
        @t_2("name") String name
    );

    @up.f_2("users/{userid}/lorvolor")
    f_2<List<APIPaymentMethod>> getLorvoLorUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @up.f_2("users/{userid}/locations")
    f_2<List<APIAddress>> getUserLocationsUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @up.f_2("users/{userid}/orders")
    f_2<List<APIOrder>> getUserOrdersUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @up.f_2("users/{userid}")
    f_2<APIUser> getUserUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @up.f_2("users/{userid}/zendeskmessagingtoken")
    f_2<APIString> getZendeskMessagingTokenForUserUsingGET(
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    /**
     * This takes the same request type as changeUserEmailAddressUsingPUT but targets the
     * emailverificationstatus path, so the two are easy to mix up.
     */
    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/emailverificationstatus")
    f_2<APIUser> markUserEmailAddressAsVerifiedUsingPUT(
        @s_2("userid") String userid,
        @a_2 APIEmailChangeRequest emailChangeRequest,
        @t_2("name") String name
    );

    /**
     * The declared order is storedcardid first, then userid, as in the billing address, default
     * status and card name setters. The path puts userid first.
     */
    @b_2("users/{userid}/lorvolor/{storedcardid}")
    f_2<Void> removeStoredCardUsingDELETE(
        @s_2("storedcardid") String storedcardid,
        @s_2("userid") String userid,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("passwordresets/{passwordResetKey}")
    f_2<APIPasswordResetResponse> resetPasswordUsingPUT(
        @s_2("passwordResetKey") String passwordResetKey,
        @a_2 APIPasswordResetUpdateRequest request,
        @t_2("authenticationCode") String authenticationCode
    );

    /**
     * This call is keyed by token rather than userid and takes no name query. The Idempotency-Id
     * goes as a header whose value the caller supplies.
     */
    @k_2("Content-Type:application/json")
    @p_2("contactPreferences/{token}")
    f_2<Void> setContactPreferencesUsingPUT(
        @s_2("token") String token,
        @a_2 APISubscriptionGroups subscriptionGroups,
        @i_2("Idempotency-Id") String idempotencyId
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/orderWithGoogleToken")
    f_2<Void> setOrderWithGoogleTokenUsingPUT(
        @s_2("userid") String userid,
        @a_2 APISetOrderWithGoogleTokenRequest request,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/lorvolor/{storedcardid}/billingaddress")
    f_2<APIPaymentMethod> setStoredCardBillingAddressUsingPUT(
        @s_2("storedcardid") String storedcardid,
        @s_2("userid") String userid,
        @a_2 APIAddress address,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/lorvolor/{storedcardid}/defaultstatus")
    f_2<APIPaymentMethod> setStoredCardDefaultStatusUsingPUT(
        @s_2("storedcardid") String storedcardid,
        @s_2("userid") String userid,
        @a_2 APIBoolean defaultStatus,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/lorvolor/{storedcardid}/name")
    f_2<APIPaymentMethod> setStoredCardNameUsingPUT(
        @s_2("storedcardid") String storedcardid,
        @s_2("userid") String userid,
        @a_2 APIString cardName,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/name")
    f_2<APIUser> updateUserNameUsingPUT(
        @s_2("userid") String userid,
        @a_2 APIUserNameChangeRequest request,
        @t_2("name") String name
    );

    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/password")
    f_2<APIUser> updateUserPasswordUsingPUT(
        @s_2("userid") String userid,
        @a_2 APIPasswordChangeRequest request,
        @t_2("name") String name
    );

    /**
     * This is the only user-scoped method here that takes both authenticationCode and name as
     * queries.
     */
    @k_2("Content-Type:application/json")
    @p_2("users/{userid}/telephone")
    f_2<APIUser> updateUserTelephoneNumberUsingPUT(
        @s_2("userid") String userid,
        @a_2 APITelephoneUpdateRequest request,
        @t_2("authenticationCode") String authenticationCode,
        @t_2("name") String name
    );
}
