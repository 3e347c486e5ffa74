/*
 * Wraps one Boolean named success for JSON through Gson, with a fluent method and a setter to
 * write it, a getter to read it, and equals, hashCode and toString built on that single value.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIPaymentCardFingerprintingResult implements Serializable {
    public static final String SERIALIZED_NAME_SUCCESS = "success";
    private static final long serialVersionUID = 1;
    @SerializedName("success")
    private Boolean success;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The getClass check above guarantees this cast succeeds, and two instances whose success
        // is null are equal.
        return Objects.equals(this.success, ((APIPaymentCardFingerprintingResult) obj).success);
    }

    public Boolean getSuccess() {
        return this.success;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.success});
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public APIPaymentCardFingerprintingResult success(Boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIPaymentCardFingerprintingResult {\n");
        sb.append("    success: ");
        sb.append(toIndentedString(this.success));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Prints null as "null" and indents any line break by four spaces, though a Boolean's text has
     * none.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
