/*
 * Carries counts of reviews, vendor categories and vendors, a list of top category strings and a
 * year value, each a nullable Gson-mapped field. The numbers are boxed Integers, so a key missing
 * from the JSON stays null rather than reading as zero. Values are set through fluent or void
 * methods, and the list can also grow through addTopVendorCategoriesItem. equals, hashCode and
 * toString all use the same five fields.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIRegionStatistics implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_NUMBER_OF_REVIEWS = "numberOfReviews";
    @SerializedName(SERIALIZED_NAME_NUMBER_OF_REVIEWS)
    private Integer numberOfReviews;
    public static final String SERIALIZED_NAME_NUMBER_OF_VENDOR_CATEGORIES = "numberOfVendorCategories";
    @SerializedName(SERIALIZED_NAME_NUMBER_OF_VENDOR_CATEGORIES)
    private Integer numberOfVendorCategories;
    public static final String SERIALIZED_NAME_NUMBER_OF_VENDORS = "numberOfVendors";
    @SerializedName(SERIALIZED_NAME_NUMBER_OF_VENDORS)
    private Integer numberOfVendors;
    public static final String SERIALIZED_NAME_TOP_VENDOR_CATEGORIES = "topVendorCategories";
    @SerializedName(SERIALIZED_NAME_TOP_VENDOR_CATEGORIES)
    private List<String> topVendorCategories = null;
    public static final String SERIALIZED_NAME_YEAR_OF_FIRST_TAKEAWAY_SIGNUP = "yearOfFirstTakeawaySignup";
    @SerializedName(SERIALIZED_NAME_YEAR_OF_FIRST_TAKEAWAY_SIGNUP)
    private Integer yearOfFirstTakeawaySignup;

    /**
     * Appends in call order and allows duplicates, since ArrayList does not check for them; the
     * order kept here is the order that equals compares.
     */
    public APIRegionStatistics addTopVendorCategoriesItem(String str) {
        if (this.topVendorCategories == null) {
            this.topVendorCategories = new ArrayList();
        }
        this.topVendorCategories.add(str);
        return this;
    }

    /**
     * Integer fields compare by value through Integer.equals, so two separately boxed 500s are
     * equal even though == on them may be false.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIRegionStatistics statistics = (APIRegionStatistics) obj;
        if (Objects.equals(this.numberOfReviews, statistics.numberOfReviews) && Objects.equals(this.numberOfVendorCategories, statistics.numberOfVendorCategories) && Objects.equals(this.numberOfVendors, statistics.numberOfVendors) && Objects.equals(this.topVendorCategories, statistics.topVendorCategories) && Objects.equals(this.yearOfFirstTakeawaySignup, statistics.yearOfFirstTakeawaySignup)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public Integer getNumberOfReviews() {
        return this.numberOfReviews;
    }

    public Integer getNumberOfVendorCategories() {
        return this.numberOfVendorCategories;
    }

    public Integer getNumberOfVendors() {
        return this.numberOfVendors;
    }

    public List<String> getTopVendorCategories() {
        return this.topVendorCategories;
    }

    public Integer getYearOfFirstTakeawaySignup() {
        return this.yearOfFirstTakeawaySignup;
    }

    /**
     * Hashes the five fields in declaration order; a null field contributes 0 to the result,
     * consistent with equals, where two nulls count as equal.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.numberOfReviews, this.numberOfVendorCategories, this.numberOfVendors, this.topVendorCategories, this.yearOfFirstTakeawaySignup});
    }

    public APIRegionStatistics numberOfReviews(Integer num) {
        this.numberOfReviews = num;
        return this;
    }

    public APIRegionStatistics numberOfVendorCategories(Integer num) {
        this.numberOfVendorCategories = num;
        return this;
    }

    public APIRegionStatistics numberOfVendors(Integer num) {
        this.numberOfVendors = num;
        return this;
    }

    public void setNumberOfReviews(Integer num) {
        this.numberOfReviews = num;
    }

    public void setNumberOfVendorCategories(Integer num) {
        this.numberOfVendorCategories = num;
    }

    public void setNumberOfVendors(Integer num) {
        this.numberOfVendors = num;
    }

    public void setTopVendorCategories(List<String> list) {
        this.topVendorCategories = list;
    }

    public void setYearOfFirstTakeawaySignup(Integer num) {
        this.yearOfFirstTakeawaySignup = num;
    }

    /**
     * Numbers print through Integer.toString and the list through List.toString, so a list holding
     * "A" and "B" prints as [A, B].
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIRegionStatistics {\n");
        sb.append("    numberOfReviews: ");
        sb.append(toIndentedString(this.numberOfReviews));
        sb.append("\n");
        sb.append("    numberOfVendorCategories: ");
        sb.append(toIndentedString(this.numberOfVendorCategories));
        sb.append("\n");
        sb.append("    numberOfVendors: ");
        sb.append(toIndentedString(this.numberOfVendors));
        sb.append("\n");
        sb.append("    topVendorCategories: ");
        sb.append(toIndentedString(this.topVendorCategories));
        sb.append("\n");
        sb.append("    yearOfFirstTakeawaySignup: ");
        sb.append(toIndentedString(this.yearOfFirstTakeawaySignup));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    public APIRegionStatistics topVendorCategories(List<String> list) {
        this.topVendorCategories = list;
        return this;
    }

    public APIRegionStatistics yearOfFirstTakeawaySignup(Integer num) {
        this.yearOfFirstTakeawaySignup = num;
        return this;
    }

    /**
     * Same null-as-"null" handling and four-space continuation indent as the other models; boxed
     * numbers contain no line breaks, so they print unchanged.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
