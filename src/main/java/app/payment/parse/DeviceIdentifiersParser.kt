/*
 * Builds FraudDetectionData from the guid, muid and sid JSON fields, and stamps it with whatever
 * time the injected supplier returns at parse time.
 */
package app.payment.parse

import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.FraudDetectionData
import org.json.JSONObject

class DeviceIdentifiersParser(timestampSupplier: () -> Long) :
    ModelJsonParser<FraudDetectionData> {
    @JvmField
    val timestampSupplier: () -> Long = timestampSupplier

    override fun parse(json: JSONObject): FraudDetectionData? {
        // If any of the three identifiers is missing, the parser returns null before the supplier
        // is called.
        val guid = StripeJsonUtils.optString(json, "guid") ?: return null
        val muid = StripeJsonUtils.optString(json, "muid") ?: return null
        val sid = StripeJsonUtils.optString(json, "sid") ?: return null
        val currentTimeMillis = timestampSupplier.invoke()
        return FraudDetectionData(guid, muid, sid, currentTimeMillis.toLong())
    }
}
