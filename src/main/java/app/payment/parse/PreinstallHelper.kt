/*
 * Parses preinstall app lists from JSON and records preinstall campaign and partner values into
 * the shared config object. parseData turns the "data" array into a PreinstallResult.
 * mergePreinstallApps and applyUtmParams both write "preinstall_campaign" and "preinstall_partner"
 * into preinstallConfig.b.d, but skip a value when the store returned by l_2.d(context) already
 * holds one, so a stored value wins. loadPreinstallFromSystemProperty reads a file path from a
 * system property and passes it to h_2 on a new thread.
 */
package app.payment.parse

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.payment.PreinstallResult
import b0.f_2
import b0.k_2
import hq.LogHolder
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import vh.Parcelable2
import wh.JsonParser
import xl.b0_2
import xl.c_2
import xl.h_2
import xl.l_2
import zp.ErrorHandler

class PreinstallHelper() : JsonParser, ErrorHandler {

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    override fun parseData(data: JSONObject): Parcelable2 {
        // runCatching wraps the whole loop, so one item that throws discards every item and the
        // result becomes an empty list.
        val preinstallAppListResult = runCatching {
            // A missing or non-array "data" gives an empty array, so the result is an empty list
            // rather than an error.
            val dataArray = data.optJSONArray("data") ?: JSONArray()
            val list = mutableListOf<PreinstallItem>()
            val all = 0 until dataArray.length()
            all.forEach {
                // Items are parsed by index, so the list keeps the input array's order.
                list.add(PreinstallItemParser.parseItem(dataArray.optJSONObject(it)))
            }
            list
        }
        return PreinstallResult(preinstallAppListResult.getOrDefault(emptyList()))
    }

    override fun unwrapError(error: Any?): Any? {
        // The cast throws when error is null or not a Throwable, so callers must pass a Throwable.
        val throwable = error as Throwable
        LogHolder.instance.get()
        return throwable
    }

    companion object {
        @JvmStatic
        fun mergePreinstallApps(
            data: JSONObject,
            preinstallConfig: c_2,
            context: Context
        ) {
            val iterator = data.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                try {
                    // Only the "apps" key whose value is an object with an entry for
                    // b0_2.f(context) is processed. A missing entry makes the lookup throw
                    // JSONException, which the outer catch swallows, so that key is skipped.
                    if (key == "apps" && data[key] is JSONObject && data.getJSONObject(key)[b0_2.f(context)] != null) {
                        val appNames = data.getJSONObject(key).getJSONObject(b0_2.f(context))
                        val appNameIterator = appNames.keys()
                        while (appNameIterator.hasNext()) {
                            val appName = appNameIterator.next()
                            // When a campaign value is already stored, this test fails and the
                            // name drops to the final else branch. For example, a stored campaign
                            // means "preinstall_campaign" is written into preinstallConfig.b.c as
                            // ordinary metadata instead.
                            if (appName == "preinstall_campaign" && TextUtils.isEmpty(
                                    l_2.d(context).c("preinstall_campaign")
                                )
                            ) {
                                val utmDataString = appNames[appName].toString()
                                val prefHelper = preinstallConfig.b
                                try {
                                    prefHelper.d.putOpt("preinstall_campaign", utmDataString)
                                } catch (e: JSONException) {
                                    e.message
                                }
                            } else if (appName == "preinstall_partner" && TextUtils.isEmpty(
                                    l_2.d(context).c("preinstall_partner")
                                )
                            ) {
                                val utmDataString = appNames[appName].toString()
                                val prefHelper = preinstallConfig.b
                                try {
                                    prefHelper.d.putOpt("preinstall_partner", utmDataString)
                                } catch (e: JSONException) {
                                    e.message
                                }
                            } else {
                                // toString stores nested objects and arrays as their JSON text.
                                val value = appNames[appName].toString()
                                val requestMetadata = preinstallConfig.b.c
                                if (requestMetadata.has(appName) && value == null) {
                                    requestMetadata.remove(appName)
                                }
                                try {
                                    // put replaces any earlier value under the same name, so the
                                    // last occurrence wins.
                                    requestMetadata.put(appName, value)
                                } catch (ignored: JSONException) {
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.message
                }
            }
        }

        @JvmStatic
        @Composable
        fun k_2.rememberBooleanState(): MutableState<Boolean> {
            // The state starts false and survives recomposition.
            val booleanState = remember { mutableStateOf(false) }
            // The effect object is rebuilt only when the receiver or the state instance changes.
            val effect = remember(this, booleanState) {
                f_2(this, booleanState, null)
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(this, effect as suspend CoroutineScope.() -> Unit)
            return booleanState
        }

        @JvmStatic
        fun loadPreinstallFromSystemProperty(preinstallConfig: c_2?, application: Application?) {
            // With no config there is nowhere to store results, so the call does nothing.
            preinstallConfig ?: return
            // Read through reflection since android.os.SystemProperties is hidden.
            var filePath: String? = null
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val get = systemProperties.getMethod("get", String::class.java)
                // Any reflection failure or missing property leaves filePath null, so no thread is
                // started.
                filePath = get.invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (ignore: Exception) {
            }
            if (!TextUtils.isEmpty(filePath)) {
                filePath?.run {
                    // Each call with a non-empty path starts a separate plain thread, and nothing
                    // here waits for it.
                    Thread(h_2(this, preinstallConfig, application)).start()
                }
            }
        }

        @JvmStatic
        fun applyUtmParams(context: Context, params: HashMap<String, String>) {
            val config = c_2.f()
            val legacyKeyValueStore = l_2.d(context)
            // If either key is already stored, neither is written. For example, a stored partner
            // with no stored campaign still ignores utm_campaign.
            if (!TextUtils.isEmpty(legacyKeyValueStore.c("preinstall_partner"))) {
                return
            }
            if (!TextUtils.isEmpty(legacyKeyValueStore.c("preinstall_campaign"))) {
                return
            }
            if (!TextUtils.isEmpty(params["utm_campaign"])) {
                val utmCampaign = params["utm_campaign"]
                val prefHelper = config.b
                try {
                    // utm_campaign fills preinstall_campaign, and below utm_medium fills
                    // preinstall_partner. An empty or absent parameter leaves its key untouched.
                    prefHelper.d.putOpt("preinstall_campaign", utmCampaign)
                } catch (e: JSONException) {
                    e.message
                }
            }
            if (!TextUtils.isEmpty(params["utm_medium"])) {
                val utmMedium = params["utm_medium"]
                val prefHelper = config.b
                try {
                    prefHelper.d.putOpt("preinstall_partner", utmMedium)
                } catch (e: JSONException) {
                    e.message
                }
            }
        }
    }

}
