/*
 * Sets the checkout presenter's proceed flag from a Google Pay readiness task.
 */
package app.checkout.callbacks

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalnono.activities.checkout.CheckoutActivity

class ReadyToPayCompleteListener constructor(activity: CheckoutActivity) : OnCompleteListener<Boolean> {
    private val activity = activity

    override fun onComplete(result: Task<Boolean>) {
        try {
            // Only an explicit true enables proceeding. False, a null result, or an exception from
            // getResult sets the flag false. If the presenter is null, nothing is set.
            if (result.getResult(ApiException::class.java) == true) {
                activity.presenter?.setCanProceed(true)
            } else {
                activity.presenter?.setCanProceed(false)
            }
        } catch (ignored: Throwable) {
            activity.presenter?.setCanProceed(false)
        }
    }
}
