package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIVendorSearchResult;
import org.openapitools.client.model.APIVendorSearchResults;

import up.f_2;
import up.s_2;
import up.t_2;

public interface VendorSearchControllerApi {

    @f_2("search/vendors/{id_or_shortname}")
    vp.f_2<APIVendorSearchResult> getVendorForPostcodeUsingGET(
        @s_2("id_or_shortname") String idOrShortname,
        @t_2("postcode") String postcode
    );

    /**
     * This path ends with a slash, unlike search/vendors/{id_or_shortname}. It has no placeholder,
     * so every filter is a query parameter, and boxed or list types let each one be null.
     */
    @f_2("search/vendors/")
    vp.f_2<APIVendorSearchResults> getVendorsForPostcodeUsingGET(
        @t_2("filterByURLSafeVendorCategory") String filterByURLSafeVendorCategory,
        @t_2("filterByVendorCategory") Long filterByVendorCategory,
        @t_2("includeHiddenVendors") Boolean includeHiddenVendors,
        @t_2("outcode") String outcode,
        @t_2("postcode") String postcode,
        @t_2("shortNames") List<String> shortNames,
        @t_2("vendorIds") List<Long> vendorIds
    );
}
