package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIAdditionalProductData;
import org.openapitools.client.model.APIMenu;
import org.openapitools.client.model.APIVendor;
import org.openapitools.client.model.APIVendorCategory;

import up.f_2;
import up.s_2;
import up.t_2;

/**
 * up.f_2 is imported here, so the result type vp.f_2 is written out in full to keep the two apart.
 * The placeholder keeps its underscores while the Java parameter is camelCase. Only the annotation
 * string has to match the path.
 */
public interface VendorControllerApi {

    @f_2("vendors/{id_or_shortname}/menu/menuItem/{menuItemId}/additionalProductData")
    vp.f_2<APIAdditionalProductData> getAdditionalProductDataUsingGET(
        @s_2("id_or_shortname") String idOrShortname,
        @s_2("menuItemId") String menuItemId
    );

    @f_2("vendors/{id_or_shortname}/menu")
    vp.f_2<APIMenu> getMenuForVendorUsingGET(
        @s_2("id_or_shortname") String idOrShortname,
        @t_2("clientBackgroundColoursWanted") List<String> clientBackgroundColoursWanted,
        @t_2("clientImageSizesWanted") List<String> clientImageSizesWanted,
        @t_2("clientImageTypesWanted") List<String> clientImageTypesWanted
    );

    @f_2("vendorcategories/{urlSafeCategoryName}")
    vp.f_2<APIVendorCategory> getVendorCategoryUsingGET(
        @s_2("urlSafeCategoryName") String urlSafeCategoryName
    );

    @f_2("vendors/{id_or_shortname}")
    vp.f_2<APIVendor> getVendorUsingGET(
        @s_2("id_or_shortname") String idOrShortname
    );
}
