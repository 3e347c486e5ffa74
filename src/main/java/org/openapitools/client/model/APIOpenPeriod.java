/*
 * Holds the start and end of an open period as two APITimeOfDay values mapped to the JSON keys
 * "start" and "end" by Gson. Each value can be set by a setter or by a chainable method returning
 * this instance, while equals and hashCode compare both fields and toString nests each value's own
 * text.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIOpenPeriod implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_END = "end";
    @SerializedName(SERIALIZED_NAME_END)
    private APITimeOfDay end;

    public static final String SERIALIZED_NAME_START = "start";
    @SerializedName(SERIALIZED_NAME_START)
    private APITimeOfDay start;

    /**
     * Prints null as "null" and indents each line after the first by four extra spaces, so a
     * multi-line APITimeOfDay text lines up beneath its "end:" or "start:" label.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public APIOpenPeriod end(APITimeOfDay aPITimeOfDay) {
        this.end = aPITimeOfDay;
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
        APIOpenPeriod aPIOpenPeriod = (APIOpenPeriod) obj;
        // Delegates to APITimeOfDay's equals through Objects.equals, so each end must be null on
        // both sides or equal by that type's rule.
        return Objects.equals(this.end, aPIOpenPeriod.end) && Objects.equals(this.start, aPIOpenPeriod.start);
    }

    public APITimeOfDay getEnd() {
        return this.end;
    }

    public APITimeOfDay getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.end, this.start});
    }

    public void setEnd(APITimeOfDay aPITimeOfDay) {
        this.end = aPITimeOfDay;
    }

    public void setStart(APITimeOfDay aPITimeOfDay) {
        this.start = aPITimeOfDay;
    }

    public APIOpenPeriod start(APITimeOfDay aPITimeOfDay) {
        this.start = aPITimeOfDay;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIOpenPeriod {\n");
        sb.append("    end: ");
        sb.append(toIndentedString(this.end));
        sb.append("\n");
        sb.append("    start: ");
        return sb.append(toIndentedString(this.start)).append("\n}").toString();
    }
}
