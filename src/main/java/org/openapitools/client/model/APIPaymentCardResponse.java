/*
 * Models a payment-card response exchanged as JSON through Gson: seven text or nested-object
 * fields plus an outcome limited to five constants. The nested OutcomeEnum has its own
 * TypeAdapter, so the outcome travels as its plain string value and is turned back into a constant
 * only through fromValue, which rejects unknown text. Fields are filled by chaining the fluent
 * methods or by setters and read through getters. equals, hashCode and toString each cover all
 * eight fields in the same order.
 */
package org.openapitools.client.model;


import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class APIPaymentCardResponse implements Serializable {
    public static final String SERIALIZED_NAME_ACS_URL = "acsUrl";
    public static final String SERIALIZED_NAME_CREQ = "creq";
    public static final String SERIALIZED_NAME_FINGERPRINTING_REQUIRED_DATA = "fingerprintingRequiredData";
    public static final String SERIALIZED_NAME_ID = "id";
    public static final String SERIALIZED_NAME_MD = "md";
    public static final String SERIALIZED_NAME_ORDER_REFERENCE = "orderReference";
    public static final String SERIALIZED_NAME_OUTCOME = "outcome";
    public static final String SERIALIZED_NAME_PAREQ = "pareq";
    private static final long serialVersionUID = 1;
    @SerializedName("acsUrl")
    private String acsUrl;
    @SerializedName("creq")
    private String creq;
    @SerializedName("fingerprintingRequiredData")
    private API3DSFingerprintingRequiredData fingerprintingRequiredData;
    @SerializedName("id")
    private String id;
    @SerializedName("md")
    private String md;
    @SerializedName("orderReference")
    private String orderReference;
    @SerializedName("outcome")
    private OutcomeEnum outcome;
    @SerializedName("pareq")
    private String pareq;

    @JsonAdapter(OutcomeEnum.Adapter.class)
    public enum OutcomeEnum {
        AUTHORISED("AUTHORISED"),
        DECLINED("DECLINED"),
        IDENTIFY_SHOPPER_3DS("IDENTIFY_SHOPPER_3DS"),
        VERIFICATION_REQUIRED_3DS("VERIFICATION_REQUIRED_3DS"),
        INCORRECT_3DS_PASSWORD("INCORRECT_3DS_PASSWORD");
        
        /**
         * The JSON text for the constant. Every constant's value matches its name, but reading and
         * writing go through value, so changing a value changes the wire text.
         */
        private String value;

        /**
         * Converts between the enum and a JSON string in both directions, handing lookup to
         * fromValue and output to getValue.
         */
        public static class Adapter extends TypeAdapter<OutcomeEnum> {
            @Override
            public OutcomeEnum read(JsonReader reader) throws IOException {
                // nextString also accepts a number token and returns its text, which then matches
                // no constant; a JSON null token makes nextString throw instead of returning.
                return OutcomeEnum.fromValue(reader.nextString());
            }

            @Override
            public void write(JsonWriter writer, OutcomeEnum outcomeEnum) throws IOException {
                writer.value(outcomeEnum.getValue());
            }
        }

        private OutcomeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and compares exact, case-sensitive text:
         * "DECLINED" returns DECLINED, while "declined" or null matches none and ends in an
         * IllegalArgumentException naming the value.
         */
        public static OutcomeEnum fromValue(String str) {
            for (OutcomeEnum outcomeEnum : values()) {
                if (outcomeEnum.value.equals(str)) {
                    return outcomeEnum;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + str + "'");
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // Returns the wire value rather than the constant's name, so printing an outcome shows
            // the same text as the JSON.
            return String.valueOf(this.value);
        }
    }

    public APIPaymentCardResponse acsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
        return this;
    }

    public APIPaymentCardResponse creq(String creq) {
        this.creq = creq;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIPaymentCardResponse response = (APIPaymentCardResponse) obj;
        // All eight fields must match; fingerprintingRequiredData is compared through its own
        // equals and outcome by constant identity.
        if (!Objects.equals(this.acsUrl, response.acsUrl) || !Objects.equals(this.creq, response.creq) || !Objects.equals(this.fingerprintingRequiredData, response.fingerprintingRequiredData) || !Objects.equals(this.id, response.id) || !Objects.equals(this.md, response.md) || !Objects.equals(this.orderReference, response.orderReference) || !Objects.equals(this.outcome, response.outcome) || !Objects.equals(this.pareq, response.pareq)) {
            return false;
        }
        return true;
    }

    public APIPaymentCardResponse fingerprintingRequiredData(API3DSFingerprintingRequiredData fingerprintingRequiredData) {
        this.fingerprintingRequiredData = fingerprintingRequiredData;
        return this;
    }

    public String getAcsUrl() {
        return this.acsUrl;
    }

    public String getCreq() {
        return this.creq;
    }

    public API3DSFingerprintingRequiredData getFingerprintingRequiredData() {
        return this.fingerprintingRequiredData;
    }

    public String getId() {
        return this.id;
    }

    public String getMd() {
        return this.md;
    }

    public String getOrderReference() {
        return this.orderReference;
    }

    public OutcomeEnum getOutcome() {
        return this.outcome;
    }

    public String getPareq() {
        return this.pareq;
    }

    @Override
    public int hashCode() {
        // Covers the same eight fields as equals, in the same order, so equal responses hash
        // alike.
        return Objects.hash(new Object[]{this.acsUrl, this.creq, this.fingerprintingRequiredData, this.id, this.md, this.orderReference, this.outcome, this.pareq});
    }

    public APIPaymentCardResponse id(String id) {
        this.id = id;
        return this;
    }

    public APIPaymentCardResponse md(String md) {
        this.md = md;
        return this;
    }

    public APIPaymentCardResponse orderReference(String orderReference) {
        this.orderReference = orderReference;
        return this;
    }

    /**
     * Accepts null, which clears the outcome, and no check ties it to the other fields.
     */
    public APIPaymentCardResponse outcome(OutcomeEnum outcomeEnum) {
        this.outcome = outcomeEnum;
        return this;
    }

    public APIPaymentCardResponse pareq(String pareq) {
        this.pareq = pareq;
        return this;
    }

    public void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    public void setCreq(String creq) {
        this.creq = creq;
    }

    public void setFingerprintingRequiredData(API3DSFingerprintingRequiredData fingerprintingRequiredData) {
        this.fingerprintingRequiredData = fingerprintingRequiredData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public void setOutcome(OutcomeEnum outcomeEnum) {
        this.outcome = outcomeEnum;
    }

    public void setPareq(String pareq) {
        this.pareq = pareq;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIPaymentCardResponse {\n");
        sb.append("    acsUrl: ");
        sb.append(toIndentedString(this.acsUrl));
        sb.append("\n");
        sb.append("    creq: ");
        sb.append(toIndentedString(this.creq));
        sb.append("\n");
        sb.append("    fingerprintingRequiredData: ");
        sb.append(toIndentedString(this.fingerprintingRequiredData));
        sb.append("\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    md: ");
        sb.append(toIndentedString(this.md));
        sb.append("\n");
        sb.append("    orderReference: ");
        sb.append(toIndentedString(this.orderReference));
        sb.append("\n");
        sb.append("    outcome: ");
        sb.append(toIndentedString(this.outcome));
        sb.append("\n");
        sb.append("    pareq: ");
        sb.append(toIndentedString(this.pareq));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Used by toString so that a nested object's multi-line text, such as
     * fingerprintingRequiredData's, is shifted four spaces right under its label; null prints as
     * "null".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
