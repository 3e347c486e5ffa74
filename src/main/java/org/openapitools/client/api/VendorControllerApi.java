/*
 * Declares Retrofit GET calls for vendor data: a vendor, its menu, extra data for one menu item,
 * and a vendor category, each returned in a Flowable. Three of the paths share the id_or_shortname
 * placeholder.
 */
package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIAdditionalProductData;
import org.openapitools.client.model.APIMenu;
import org.openapitools.client.model.APIVendor;
import org.openapitools.client.model.APIVendorCategory;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * The placeholder keeps its underscores while the Java parameter is camelCase. Only the annotation
 * string has to match the path.
 */
public interface VendorControllerApi {

    @GET("vendors/{id_or_shortname}/menu/menuItem/{menuItemId}/additionalProductData")
    Flowable<APIAdditionalProductData> getAdditionalProductDataUsingGET(
        @Path("id_or_shortname") String idOrShortname,
        @Path("menuItemId") String menuItemId
    );

    /**
     * Retrofit turns each list into one repeated query parameter per element, so [a, b] gives
     * clientImageSizesWanted=a&clientImageSizesWanted=b. A null list omits the parameter.
     */
    @GET("vendors/{id_or_shortname}/menu")
    Flowable<APIMenu> getMenuForVendorUsingGET(
        @Path("id_or_shortname") String idOrShortname,
        @Query("clientBackgroundColoursWanted") List<String> clientBackgroundColoursWanted,
        @Query("clientImageSizesWanted") List<String> clientImageSizesWanted,
        @Query("clientImageTypesWanted") List<String> clientImageTypesWanted
    );

    @GET("vendorcategories/{urlSafeCategoryName}")
    Flowable<APIVendorCategory> getVendorCategoryUsingGET(
        @Path("urlSafeCategoryName") String urlSafeCategoryName
    );

    @GET("vendors/{id_or_shortname}")
    Flowable<APIVendor> getVendorUsingGET(
        @Path("id_or_shortname") String idOrShortname
    );
}
