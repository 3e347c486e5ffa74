/*
 * Gathers one search response into four lists (outcodes, vendor categories, vendor reviews and
 * vendors) plus a single statistics object, each bound to its JSON key for Gson. Lists start null.
 * They are set wholesale through the fluent and void setters, which keep the passed reference, or
 * built one element at a time through add*Item, which creates an ArrayList on the first call.
 * equals and hashCode cover all five fields, and toString nests each value's own output, indented
 * under the field name.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIRegionSearchResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_OUTCODES = "outcodes";
    @SerializedName(SERIALIZED_NAME_OUTCODES)
    private List<APIOutcode> outcodes = null;
    public static final String SERIALIZED_NAME_STATISTICS = "statistics";
    @SerializedName(SERIALIZED_NAME_STATISTICS)
    private APIRegionStatistics statistics;
    public static final String SERIALIZED_NAME_VENDOR_CATEGORIES = "vendorCategories";
    @SerializedName(SERIALIZED_NAME_VENDOR_CATEGORIES)
    private List<APIVendorCategory> vendorCategories = null;
    public static final String SERIALIZED_NAME_VENDOR_REVIEWS = "vendorReviews";
    @SerializedName(SERIALIZED_NAME_VENDOR_REVIEWS)
    private List<APIVendorReview> vendorReviews = null;
    public static final String SERIALIZED_NAME_VENDORS = "vendors";
    @SerializedName(SERIALIZED_NAME_VENDORS)
    private List<APIVendorSearchResult> vendors = null;

    /**
     * Creates the list on the first call and appends in call order; calling outcodes(list)
     * afterwards replaces the whole list, dropping anything added here.
     */
    public APIRegionSearchResult addOutcodesItem(APIOutcode outcode) {
        if (this.outcodes == null) {
            this.outcodes = new ArrayList();
        }
        this.outcodes.add(outcode);
        return this;
    }

    /**
     * Same lazy create-and-append as addOutcodesItem; the element is stored by reference, so later
     * changes to it show through this result.
     */
    public APIRegionSearchResult addVendorCategoriesItem(APIVendorCategory category) {
        if (this.vendorCategories == null) {
            this.vendorCategories = new ArrayList();
        }
        this.vendorCategories.add(category);
        return this;
    }

    public APIRegionSearchResult addVendorReviewsItem(APIVendorReview review) {
        if (this.vendorReviews == null) {
            this.vendorReviews = new ArrayList();
        }
        this.vendorReviews.add(review);
        return this;
    }

    public APIRegionSearchResult addVendorsItem(APIVendorSearchResult vendor) {
        if (this.vendors == null) {
            this.vendors = new ArrayList();
        }
        this.vendors.add(vendor);
        return this;
    }

    /**
     * Matches only an instance of exactly this class whose five fields are equal by
     * Objects.equals; list fields match only with equal elements in the same order, and an empty
     * list never equals null.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIRegionSearchResult result = (APIRegionSearchResult) obj;
        if (Objects.equals(this.outcodes, result.outcodes) && Objects.equals(this.statistics, result.statistics) && Objects.equals(this.vendorCategories, result.vendorCategories) && Objects.equals(this.vendorReviews, result.vendorReviews) && Objects.equals(this.vendors, result.vendors)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public List<APIOutcode> getOutcodes() {
        return this.outcodes;
    }

    public APIRegionStatistics getStatistics() {
        return this.statistics;
    }

    public List<APIVendorCategory> getVendorCategories() {
        return this.vendorCategories;
    }

    public List<APIVendorReview> getVendorReviews() {
        return this.vendorReviews;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode results.
     */
    public List<APIVendorSearchResult> getVendors() {
        return this.vendors;
    }

    /**
     * Combines the five fields in a fixed order; list hashes come from every element, so the cost
     * grows with the total number of stored elements.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.outcodes, this.statistics, this.vendorCategories, this.vendorReviews, this.vendors});
    }

    public APIRegionSearchResult outcodes(List<APIOutcode> list) {
        this.outcodes = list;
        return this;
    }

    public void setOutcodes(List<APIOutcode> list) {
        this.outcodes = list;
    }

    public void setStatistics(APIRegionStatistics statistics) {
        this.statistics = statistics;
    }

    public void setVendorCategories(List<APIVendorCategory> list) {
        this.vendorCategories = list;
    }

    public void setVendorReviews(List<APIVendorReview> list) {
        this.vendorReviews = list;
    }

    public void setVendors(List<APIVendorSearchResult> list) {
        this.vendors = list;
    }

    public APIRegionSearchResult statistics(APIRegionStatistics statistics) {
        this.statistics = statistics;
        return this;
    }

    /**
     * Each list prints through its elements' toString calls; toIndentedString then shifts every
     * continuation line four spaces right, so a nested statistics block sits one level deeper than
     * its key.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIRegionSearchResult {\n");
        sb.append("    outcodes: ");
        sb.append(toIndentedString(this.outcodes));
        sb.append("\n");
        sb.append("    statistics: ");
        sb.append(toIndentedString(this.statistics));
        sb.append("\n");
        sb.append("    vendorCategories: ");
        sb.append(toIndentedString(this.vendorCategories));
        sb.append("\n");
        sb.append("    vendorReviews: ");
        sb.append(toIndentedString(this.vendorReviews));
        sb.append("\n");
        sb.append("    vendors: ");
        sb.append(toIndentedString(this.vendors));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    public APIRegionSearchResult vendorCategories(List<APIVendorCategory> list) {
        this.vendorCategories = list;
        return this;
    }

    public APIRegionSearchResult vendorReviews(List<APIVendorReview> list) {
        this.vendorReviews = list;
        return this;
    }

    public APIRegionSearchResult vendors(List<APIVendorSearchResult> list) {
        this.vendors = list;
        return this;
    }

    /**
     * Returns "null" for unset fields; otherwise every line break in the value's text is followed
     * by four spaces, so "x {\n}" becomes "x {\n    }".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
