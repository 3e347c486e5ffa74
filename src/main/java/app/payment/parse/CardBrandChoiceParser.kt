package app.payment.parse

import app.payment.CardBrandChoiceDetails
import com.stripe.android.core.model.StripeModel
import com.stripe.android.core.model.parsers.ModelJsonParser
import org.json.JSONObject

/**
 * JSON parser that reads the card brand choice eligibility into a [CardBrandChoiceDetails] object.
 */
class CardBrandChoiceParser : ModelJsonParser<StripeModel> {
    override fun parse(json: JSONObject): StripeModel? {
        // getJSONObject and getBoolean throw JSONException when a field is missing or has the
        // wrong type, rather than returning null.
        return CardBrandChoiceDetails(
            CardBrandChoiceDetails.CardBrandChoice(
                json.getJSONObject("card_brand_choice")
                    .getBoolean("eligible")
            )
        )
    }
}
