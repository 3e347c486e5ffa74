package app.payment.parse

import app.payment.CardBrandChoiceDetails
import model.Parcelable2
import org.json.JSONObject
import parser.JsonParser

/**
 * JSON parser that reads the card brand choice eligibility into a [CardBrandChoiceDetails] object.
 */
class CardBrandChoiceParser : JsonParser<Parcelable2> {
    override fun parse(json: JSONObject): Parcelable2? {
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
