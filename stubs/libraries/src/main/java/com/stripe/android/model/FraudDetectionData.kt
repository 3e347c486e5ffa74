// Stand-in for Stripe Android's model.FraudDetectionData (not served): the device's fraud-detection
// identifiers (guid, muid, sid) and when they were made, as the SDK keeps and sends them.
package com.stripe.android.model

import android.os.Parcel
import com.stripe.android.core.model.StripeModel

data class FraudDetectionData(
    val guid: String,
    val muid: String,
    val sid: String,
    val timestamp: Long
) : StripeModel {
    /**
     * This stub only writes to a Parcel and has no CREATOR, so unlike the library's parcelable
     * model it cannot be read back from one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(muid)
        parcel.writeString(sid)
        parcel.writeLong(timestamp)
    }

    override fun describeContents() = 0
}
