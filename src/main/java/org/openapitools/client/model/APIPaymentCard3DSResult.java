/*
 * Carries the three strings cres, md and pares as one JSON object, each bound to its key through
 * Gson's @SerializedName. Fluent methods assign a field and return this for chaining, setters
 * assign without returning, and getters return the stored value. No field is required or checked,
 * so each may be null.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIPaymentCard3DSResult implements Serializable {
    public static final String SERIALIZED_NAME_CRES = "cres";
    public static final String SERIALIZED_NAME_MD = "md";
    public static final String SERIALIZED_NAME_PARES = "pares";
    private static final long serialVersionUID = 1;
    @SerializedName("cres")
    private String cres;
    @SerializedName("md")
    private String md;
    @SerializedName("pares")
    private String pares;

    public APIPaymentCard3DSResult cres(String cres) {
        this.cres = cres;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The exact class match keeps equality symmetric: an instance of a subclass is never equal
        // to an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIPaymentCard3DSResult result = (APIPaymentCard3DSResult) obj;
        // Any differing field ends the comparison, and two nulls in the same field count as equal
        // under Objects.equals.
        if (!Objects.equals(this.cres, result.cres) || !Objects.equals(this.md, result.md) || !Objects.equals(this.pares, result.pares)) {
            return false;
        }
        return true;
    }

    public String getCres() {
        return this.cres;
    }

    public String getMd() {
        return this.md;
    }

    public String getPares() {
        return this.pares;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so that equal results share a hash code.
        return Objects.hash(new Object[]{this.cres, this.md, this.pares});
    }

    public APIPaymentCard3DSResult md(String md) {
        this.md = md;
        return this;
    }

    public APIPaymentCard3DSResult pares(String pares) {
        this.pares = pares;
        return this;
    }

    public void setCres(String cres) {
        this.cres = cres;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setPares(String pares) {
        this.pares = pares;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIPaymentCard3DSResult {\n");
        sb.append("    cres: ");
        sb.append(toIndentedString(this.cres));
        sb.append("\n");
        sb.append("    md: ");
        sb.append(toIndentedString(this.md));
        sb.append("\n");
        sb.append("    pares: ");
        sb.append(toIndentedString(this.pares));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * A null field prints as "null"; a value with line breaks gets four spaces after each one, so
     * its lines stay indented inside the braces.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
