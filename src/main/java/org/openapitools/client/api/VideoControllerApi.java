package org.openapitools.client.api;

import org.openapitools.client.model.APIVideo;

import up.f_2;
import up.s_2;

public interface VideoControllerApi {

    /**
     * The placeholder in the path and the parameter string are both urlSafeName and must stay
     * identical.
     */
    @f_2("videos/{urlSafeName}")
    vp.f_2<APIVideo> getVideoUsingGET(
        @s_2("urlSafeName") String urlSafeName
    );
}
