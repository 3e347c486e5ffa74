/*
 * Carries a session's client secret and id, both nullable, through an Android Parcel as a Stripe
 * model. writeToParcel writes clientSecret and then id, and SessionCreator reads them in that same
 * order. Swapping either side would put each value in the other field.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.core.model.StripeModel

data class FinancialConnectionsSession(
    val clientSecret: String?,
    val id: String?
) : StripeModel {

    class SessionCreator : Parcelable.Creator<FinancialConnectionsSession> {

        override fun createFromParcel(parcel: Parcel) = FinancialConnectionsSession(
            clientSecret = parcel.readString(),
            id = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FinancialConnectionsSession>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FinancialConnectionsSession> = SessionCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientSecret)
        parcel.writeString(id)
    }

    override fun describeContents() = 0
}
