/*
 * Holds a payment intent id and its client secret as a two-field JSON object, each bound to its
 * key through Gson's @SerializedName. The fluent methods assign a field and return this for
 * chaining, the setters assign, and the getters return the stored strings. Both fields may be
 * null, since nothing checks them.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIPaymentIntent implements Serializable {
    public static final String SERIALIZED_NAME_PAYMENT_INTENT_CLIENT_SECRET = "paymentIntentClientSecret";
    public static final String SERIALIZED_NAME_PAYMENT_INTENT_ID = "paymentIntentId";
    /**
     * Java serialization compares this value when reading an instance back, so streams written
     * with the same value are accepted.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("paymentIntentClientSecret")
    private String paymentIntentClientSecret;
    @SerializedName("paymentIntentId")
    private String paymentIntentId;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIPaymentIntent intent = (APIPaymentIntent) obj;
        // Both the id and the secret must match, and Objects.equals lets matching nulls count as
        // equal.
        if (!Objects.equals(this.paymentIntentClientSecret, intent.paymentIntentClientSecret) || !Objects.equals(this.paymentIntentId, intent.paymentIntentId)) {
            return false;
        }
        return true;
    }

    public String getPaymentIntentClientSecret() {
        return this.paymentIntentClientSecret;
    }

    public String getPaymentIntentId() {
        return this.paymentIntentId;
    }

    @Override
    public int hashCode() {
        // Hashes the two fields equals compares, so equal intents share a hash code.
        return Objects.hash(new Object[]{this.paymentIntentClientSecret, this.paymentIntentId});
    }

    public APIPaymentIntent paymentIntentClientSecret(String paymentIntentClientSecret) {
        this.paymentIntentClientSecret = paymentIntentClientSecret;
        return this;
    }

    public APIPaymentIntent paymentIntentId(String paymentIntentId) {
        this.paymentIntentId = paymentIntentId;
        return this;
    }

    public void setPaymentIntentClientSecret(String paymentIntentClientSecret) {
        this.paymentIntentClientSecret = paymentIntentClientSecret;
    }

    public void setPaymentIntentId(String paymentIntentId) {
        this.paymentIntentId = paymentIntentId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIPaymentIntent {\n");
        sb.append("    paymentIntentClientSecret: ");
        sb.append(toIndentedString(this.paymentIntentClientSecret));
        sb.append("\n");
        sb.append("    paymentIntentId: ");
        sb.append(toIndentedString(this.paymentIntentId));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Maps null to "null" and follows each line break with four spaces to keep multi-line values
     * indented.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
