package app.payment.parse

import device.DeviceIdentifiers
import json.JsonUtils
import org.json.JSONObject
import parser.JsonParser
import stripe.TimestampSupplier

class DeviceIdentifiersParser(timestampSupplier: TimestampSupplier) :
    JsonParser<DeviceIdentifiers> {
    @JvmField
    val timestampSupplier: () -> Long = timestampSupplier

    override fun parse(json: JSONObject): DeviceIdentifiers? {
        // Missing guid, muid or sid yields null rather than a partial object.
        val guid = JsonUtils.optString("guid", json) ?: return null
        val muid = JsonUtils.optString("muid", json) ?: return null
        val sid = JsonUtils.optString("sid", json) ?: return null
        // The timestamp comes from the supplier at parse time, not from the JSON.
        val currentTimeMillis = timestampSupplier.invoke()
        return DeviceIdentifiers(guid, muid, sid, currentTimeMillis.toLong())
    }
}
