package org.openapitools.client.api;

import org.openapitools.client.model.APICompleteUserRegistration;
import org.openapitools.client.model.APICreateUserResponse;
import org.openapitools.client.model.APIUserRegistration;

import up.a_2;
import up.i_2;
import up.k_2;
import up.n_2;
import up.o_2;
import up.p_2;
import up.s_2;
import up.t_2;

import vp.f_2;

/**
 * A single id placeholder addresses one registration across get, patch and completion. Only the
 * create call works without an id.
 */
public interface UserRegistrationControllerApi {

    @k_2("Content-Type:application/json")
    @o_2("userregistrations")
    f_2<APIUserRegistration> addUserRegistrationUsingPOST(
        @a_2 APIUserRegistration userRegistration
    );

    /**
     * The declared order is header, path id, body, then query. Callers pass arguments in that
     * order, not the order the path shows.
     */
    @k_2("Content-Type:application/json")
    @p_2("userregistrations/{id}/completiondetails")
    f_2<APICreateUserResponse> completeUserRegistrationUsingPUT(
        @i_2("User-Agent") String userAgent,
        @s_2("id") String id,
        @a_2 APICompleteUserRegistration completion,
        @t_2("authenticationCode") String authenticationCode
    );

    @up.f_2("userregistrations/{id}")
    f_2<APIUserRegistration> getUserRegistrationUsingGET(
        @s_2("id") String id
    );

    /**
     * This uses n_2 where the other updates use p_2, and its body is the same APIUserRegistration
     * type the create call takes.
     */
    @k_2("Content-Type:application/json")
    @n_2("userregistrations/{id}")
    f_2<APIUserRegistration> updateUserRegistrationUsingPATCH(
        @s_2("id") String id,
        @a_2 APIUserRegistration userRegistration
    );
}
