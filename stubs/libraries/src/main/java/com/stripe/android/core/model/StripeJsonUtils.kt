// Stand-in for Stripe Android's core.model.StripeJsonUtils (not served): reading the API's JSON, where a missing
// field, an empty string and the text "null" all mean no value.
package com.stripe.android.core.model

import org.json.JSONObject

object StripeJsonUtils {
    @JvmStatic
    fun optString(jsonObject: JSONObject?, fieldName: String): String? =
        jsonObject?.optString(fieldName)?.takeUnless { it.isEmpty() || it == "null" }
}
