/*
 * Carries a map of string keys to boolean flags through an Android Parcel as a Stripe model.
 * writeToParcel writes the entry count, then each key followed by 1 or 0. The creator reads them
 * back in that same order, so both sides must change together.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.core.model.StripeModel

data class BankStatuses(
    val statuses: Map<String, Boolean> = emptyMap()
) : StripeModel {

    class BankStatusesCreator : Parcelable.Creator<BankStatuses> {

        // Keys are taken as read from the parcel, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = (1..parcel.readInt()).associate {
            // For a count of 0, the range 1..0 is empty, so the map is empty. A repeated key keeps
            // its last value.
            parcel.readString() to (parcel.readInt() != 0)
        }.let { BankStatuses(it as Map<String, Boolean>) }

        override fun newArray(size: Int) = arrayOfNulls<BankStatuses>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankStatuses> = BankStatusesCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statuses.size)
        statuses.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents() = 0
}
