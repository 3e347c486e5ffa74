// Stand-in for Stripe Android's core.model.StripeModel (not served): what the SDK's models are, things that go
// into a Parcel.
package com.stripe.android.core.model

import android.os.Parcelable

interface StripeModel : Parcelable
