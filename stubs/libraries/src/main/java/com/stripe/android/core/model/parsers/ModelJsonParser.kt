// Stand-in for Stripe Android's core.model.parsers.ModelJsonParser (not served): reads one of the SDK's models
// from the API's JSON, null when the JSON does not hold one.
package com.stripe.android.core.model.parsers

import com.stripe.android.core.model.StripeModel
import org.json.JSONObject

interface ModelJsonParser<out ModelType : StripeModel> {
    fun parse(json: JSONObject): ModelType?
}
