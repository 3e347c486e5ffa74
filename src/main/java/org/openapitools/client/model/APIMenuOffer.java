/*
 * Carries a menu offer's description, id, name and unavailable flag, each bound to a JSON key
 * through Gson's SerializedName annotation. Fields are filled either by void setters or by
 * same-named chainable methods that assign and return this instance, so new
 * APIMenuOffer().id("a").name("b") builds one object in a single expression. equals, hashCode and
 * toString all walk the same four fields, and no method checks or rejects any value, null
 * included.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIMenuOffer implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    /**
     * The annotation repeats the literal key instead of the constant above, so changing the
     * constant alone would not change the JSON key.
     */
    @SerializedName("description")
    private String description;

    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    public static final String SERIALIZED_NAME_UNAVAILABLE = "unavailable";
    @SerializedName(SERIALIZED_NAME_UNAVAILABLE)
    private Boolean unavailable;

    /**
     * Turns a field into text for toString, printing null as "null" and pushing every later line
     * of a multi-line value four spaces right, so a nested block stays under its field label.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public APIMenuOffer description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and is cleared only when a field comparison fails; the identity and class
        // checks return before it is read.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIMenuOffer aPIMenuOffer = (APIMenuOffer) obj;
        // Objects.equals counts two null fields as equal, so two freshly constructed instances
        // compare equal.
        if (!Objects.equals(this.description, aPIMenuOffer.description) || !Objects.equals(this.id, aPIMenuOffer.id) || !Objects.equals(this.name, aPIMenuOffer.name) || !Objects.equals(this.unavailable, aPIMenuOffer.unavailable)) {
            z = false;
        }
        return z;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getUnavailable() {
        return this.unavailable;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(new Object[]{this.description, this.id, this.name, this.unavailable});
    }

    public APIMenuOffer id(String str) {
        this.id = str;
        return this;
    }

    public APIMenuOffer name(String str) {
        this.name = str;
        return this;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setUnavailable(Boolean bool) {
        this.unavailable = bool;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIMenuOffer {\n");
        sb.append("    description: ");
        sb.append(toIndentedString(this.description));
        sb.append("\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    name: ");
        sb.append(toIndentedString(this.name));
        sb.append("\n");
        sb.append("    unavailable: ");
        return sb.append(toIndentedString(this.unavailable)).append("\n}").toString();
    }

    public APIMenuOffer unavailable(Boolean bool) {
        this.unavailable = bool;
        return this;
    }
}
