// Stand-in for Stripe Android's DefaultFraudDetectionDataRepository (not served): keeps the device's
// fraud-detection identifiers (guid, muid, sid and the time they were made) in the SDK's preferences.
// refresh() runs on the given work context and makes a new set when none is stored or the stored one is
// older than 30 minutes; guid and muid stay the same across refreshes, sid is new each time.
package com.stripe.android

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class DefaultFraudDetectionDataRepository(
    context: Context,
    private val workContext: CoroutineContext
) {
    private val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun refresh() {
        CoroutineScope(workContext).launch {
            val stored = getCached()
            val now = System.currentTimeMillis()
            if (stored == null || now - stored.optLong(KEY_TIMESTAMP) > TTL_MILLIS) {
                // The stub makes new ids as random UUIDs on the device, and the library's
                // repository asks Stripe's fraud-detection endpoint for them instead.
                val fresh = JSONObject()
                    .put(KEY_GUID, stored?.optString(KEY_GUID)?.takeIf { it.isNotEmpty() } ?: newId())
                    .put(KEY_MUID, stored?.optString(KEY_MUID)?.takeIf { it.isNotEmpty() } ?: newId())
                    .put(KEY_SID, newId())
                    .put(KEY_TIMESTAMP, now)
                prefs.edit().putString(KEY_DATA, fresh.toString()).apply()
            }
        }
    }

    /** The identifiers last stored, or null when none are or they cannot be read. */
    fun getCached(): JSONObject? {
        val json = prefs.getString(KEY_DATA, null) ?: return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }

    private fun newId(): String = UUID.randomUUID().toString()

    private companion object {
        const val PREF_NAME = "FraudDetectionDataStore"
        const val KEY_DATA = "key_fraud_detection_data"
        const val KEY_GUID = "guid"
        const val KEY_MUID = "muid"
        const val KEY_SID = "sid"
        const val KEY_TIMESTAMP = "timestamp"
        val TTL_MILLIS = TimeUnit.MINUTES.toMillis(30L)
    }
}
