/*
 * Holds the threeDSMethodURL and threeDSServerTransID strings as a Gson-mapped, serializable
 * model. It offers plain setters and chaining setters that return the same instance, plus value
 * equality and a readable toString.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class API3DSFingerprintingRequiredData implements Serializable {
    public static final String SERIALIZED_NAME_THREE_D_S_METHOD_U_R_L = "threeDSMethodURL";
    public static final String SERIALIZED_NAME_THREE_D_S_SERVER_TRANS_I_D = "threeDSServerTransID";
    private static final long serialVersionUID = 1;
    @SerializedName("threeDSMethodURL")
    private String threeDSMethodURL;
    @SerializedName("threeDSServerTransID")
    private String threeDSServerTransID;

    /**
     * Indents every line after the first by four spaces, so a nested multi-line value lines up
     * under its field. Null prints as "null".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        API3DSFingerprintingRequiredData other = (API3DSFingerprintingRequiredData) obj;
        // Objects.equals treats two nulls as equal, so two fresh instances with nothing set are
        // equal.
        if (!Objects.equals(this.threeDSMethodURL, other.threeDSMethodURL) || !Objects.equals(this.threeDSServerTransID, other.threeDSServerTransID)) {
            return false;
        }
        return true;
    }

    public String getThreeDSMethodURL() {
        return this.threeDSMethodURL;
    }

    public String getThreeDSServerTransID() {
        return this.threeDSServerTransID;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.threeDSMethodURL, this.threeDSServerTransID});
    }

    public void setThreeDSMethodURL(String str) {
        this.threeDSMethodURL = str;
    }

    public void setThreeDSServerTransID(String str) {
        this.threeDSServerTransID = str;
    }

    /**
     * Returns this so calls chain, e.g. new
     * API3DSFingerprintingRequiredData().threeDSMethodURL(u).threeDSServerTransID(t).
     */
    public API3DSFingerprintingRequiredData threeDSMethodURL(String str) {
        this.threeDSMethodURL = str;
        return this;
    }

    public API3DSFingerprintingRequiredData threeDSServerTransID(String str) {
        this.threeDSServerTransID = str;
        return this;
    }

    public String toString() {
        return new StringBuilder("class API3DSFingerprintingRequiredData {\n    threeDSMethodURL: ").append(toIndentedString(this.threeDSMethodURL)).append("\n    threeDSServerTransID: ").append(toIndentedString(this.threeDSServerTransID)).append("\n}").toString();
    }
}
