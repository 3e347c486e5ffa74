/*
 * Maps a JSON object with the two string keys name and urlSafeName to a Gson model, with fluent
 * and void setters over both fields and value-based equals, hashCode and toString.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIRegion implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;
    public static final String SERIALIZED_NAME_URL_SAFE_NAME = "urlSafeName";
    @SerializedName(SERIALIZED_NAME_URL_SAFE_NAME)
    private String urlSafeName;

    public APIRegion name(String str) {
        this.name = str;
        return this;
    }

    /**
     * Equal only to another instance of exactly this class whose name and urlSafeName both match
     * by Objects.equals, so two fully unset regions are equal.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIRegion region = (APIRegion) obj;
        if (Objects.equals(this.name, region.name) && Objects.equals(this.urlSafeName, region.urlSafeName)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public String getName() {
        return this.name;
    }

    public String getUrlSafeName() {
        return this.urlSafeName;
    }

    /**
     * Hashes the same two fields that equals compares; both are mutable, so change them only while
     * the object is not a key in a hash-based collection.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.urlSafeName});
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setUrlSafeName(String str) {
        this.urlSafeName = str;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIRegion {\n");
        sb.append("    name: ");
        sb.append(toIndentedString(this.name));
        sb.append("\n");
        sb.append("    urlSafeName: ");
        sb.append(toIndentedString(this.urlSafeName));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    public APIRegion urlSafeName(String str) {
        this.urlSafeName = str;
        return this;
    }

    /**
     * Writes null as "null" and indents continuation lines by four spaces; a string without line
     * breaks is printed unchanged.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
