/*
 * Parcels a single flag by hand. The outer object writes nothing but its nested CardBrandChoice,
 * which writes eligible as one int, and the outer CREATOR rebuilds it by handing the same parcel
 * to the inner CREATOR. Writes and reads must stay in the same order and count.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.core.model.StripeModel

/**
 * Whether the customer may choose the brand of a co-branded card.
 */
data class CardBrandChoiceDetails(
    val cardBrandChoice: CardBrandChoice
) : StripeModel {

    data class CardBrandChoice(val eligible: Boolean) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // true goes as 1 and false as 0; reading treats any nonzero int as true.
            parcel.writeInt(if (eligible) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CardBrandChoice> {
                override fun createFromParcel(parcel: Parcel) = CardBrandChoice(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<CardBrandChoice>(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The outer parcel is exactly the inner one, so the inner CREATOR can read it directly.
        cardBrandChoice.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardBrandChoiceDetails> {
            override fun createFromParcel(parcel: Parcel) =
                CardBrandChoiceDetails(CardBrandChoice.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<CardBrandChoiceDetails>(size)
        }
    }
}
