/*
 * Holds one option category attached to an order item: its id, its name and the list of
 * APIOrderItemOption entries in it, mapped to JSON keys by Gson. The options list is null until
 * addOptionsItem creates it or a setter supplies one, and the fluent methods return this instance
 * for chaining. equals, hashCode and toString all work over the three fields, with nested options
 * indented inside the printed block.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIOrderItemOptionCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_ID = "id";
    /**
     * The key is written as a literal rather than SERIALIZED_NAME_ID; both spell "id", but only
     * the annotation decides what Gson reads and writes.
     */
    @SerializedName("id")
    private String id;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName("name")
    private String name;

    public static final String SERIALIZED_NAME_OPTIONS = "options";
    @SerializedName(SERIALIZED_NAME_OPTIONS)
    private List<APIOrderItemOption> options = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Lazily creates an ArrayList so the first call works on a fresh object; later calls append,
     * keeping insertion order and duplicates.
     */
    public APIOrderItemOptionCategory addOptionsItem(APIOrderItemOption aPIOrderItemOption) {
        if (this.options == null) {
            this.options = new ArrayList();
        }
        this.options.add(aPIOrderItemOption);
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
        APIOrderItemOptionCategory aPIOrderItemOptionCategory = (APIOrderItemOptionCategory) obj;
        // Because options compares through List.equals, two categories holding the same options in
        // a different order are unequal.
        return Objects.equals(this.id, aPIOrderItemOptionCategory.id) && Objects.equals(this.name, aPIOrderItemOptionCategory.name) && Objects.equals(this.options, aPIOrderItemOptionCategory.options);
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<APIOrderItemOption> getOptions() {
        return this.options;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.id, this.name, this.options});
    }

    public APIOrderItemOptionCategory id(String str) {
        this.id = str;
        return this;
    }

    public APIOrderItemOptionCategory name(String str) {
        this.name = str;
        return this;
    }

    public APIOrderItemOptionCategory options(List<APIOrderItemOption> list) {
        // Keeps the caller's list by reference, so later changes to it are visible here and in
        // equals and hashCode.
        this.options = list;
        return this;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOptions(List<APIOrderItemOption> list) {
        this.options = list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIOrderItemOptionCategory {\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    name: ");
        sb.append(toIndentedString(this.name));
        sb.append("\n");
        sb.append("    options: ");
        return sb.append(toIndentedString(this.options)).append("\n}").toString();
    }
}
