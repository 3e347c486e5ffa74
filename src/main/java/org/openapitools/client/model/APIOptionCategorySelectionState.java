/*
 * Records which options are chosen in one option category: the category's id plus a list of chosen
 * option strings, mapped to JSON keys by Gson. Unlike the options list in APIOptionCategory,
 * selectedOptions starts as an empty ArrayList, so addSelectedOptionsItem appends without creating
 * a list first. equals and hashCode compare both fields, and toString prints them with nested
 * indentation.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIOptionCategorySelectionState implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_OPTION_CATEGORY_ID = "optionCategoryId";
    @SerializedName(SERIALIZED_NAME_OPTION_CATEGORY_ID)
    private String optionCategoryId;

    public static final String SERIALIZED_NAME_SELECTED_OPTIONS = "selectedOptions";
    /**
     * Begins empty rather than null, so a fresh instance prints "selectedOptions: []" and equals
     * another fresh instance.
     */
    @SerializedName(SERIALIZED_NAME_SELECTED_OPTIONS)
    private List<String> selectedOptions = new ArrayList();

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Appends straight to the current list, so it needs a non-null list that accepts additions;
     * after setSelectedOptions(null) this call throws NullPointerException.
     */
    public APIOptionCategorySelectionState addSelectedOptionsItem(String str) {
        this.selectedOptions.add(str);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIOptionCategorySelectionState aPIOptionCategorySelectionState = (APIOptionCategorySelectionState) obj;
        // List.equals is order-sensitive, so ["a","b"] and ["b","a"] make two states unequal even
        // with the same category id.
        return Objects.equals(this.optionCategoryId, aPIOptionCategorySelectionState.optionCategoryId) && Objects.equals(this.selectedOptions, aPIOptionCategorySelectionState.selectedOptions);
    }

    public String getOptionCategoryId() {
        return this.optionCategoryId;
    }

    public List<String> getSelectedOptions() {
        return this.selectedOptions;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.optionCategoryId, this.selectedOptions});
    }

    public APIOptionCategorySelectionState optionCategoryId(String str) {
        this.optionCategoryId = str;
        return this;
    }

    public APIOptionCategorySelectionState selectedOptions(List<String> list) {
        this.selectedOptions = list;
        return this;
    }

    public void setOptionCategoryId(String str) {
        this.optionCategoryId = str;
    }

    public void setSelectedOptions(List<String> list) {
        this.selectedOptions = list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIOptionCategorySelectionState {\n");
        sb.append("    optionCategoryId: ");
        sb.append(toIndentedString(this.optionCategoryId));
        sb.append("\n");
        sb.append("    selectedOptions: ");
        return sb.append(toIndentedString(this.selectedOptions)).append("\n}").toString();
    }
}
