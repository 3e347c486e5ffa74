package app.checkout.callbacks

import com.google.android.gms.tasks.Task
import com.jalnono.activities.checkout.CheckoutActivity

class ReadyToPayCompleteListener constructor(activity: CheckoutActivity) : ga.d_2<Boolean> {
    private val activity = activity

    /**
     * Any thrown failure also reports unavailable, so the presenter always gets an answer when it
     * exists.
     */
    override fun a(result: Task<Boolean>) {
        try {
            // A null result counts as unavailable.
            if (result.m(z8.b_2::class.java) == true) {
                activity.presenter?.setGooglePayAvailable(true)
            } else {
                activity.presenter?.setGooglePayAvailable(false)
            }
        } catch (ignored: Throwable) {
            activity.presenter?.setGooglePayAvailable(false)
        }
    }
}
