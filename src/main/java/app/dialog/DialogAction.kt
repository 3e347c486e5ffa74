/*
 * Turns a kind number into a side effect run against an Activity, which serves only as the context
 * for Braze's shared instance; any kind but 19 leaves the activity untouched.
 */
package app.dialog

import android.app.Activity
import com.braze.Braze

/**
 * An action a screen runs with itself on the presenter's word; kind picks it. Kind 19, after a
 * log-in, records the "logged_in" custom event with Braze. Other kinds do nothing.
 */
class DialogAction(private val kind: Int) {

    fun show(activity: Activity) {
        when (kind) {
            19 -> Braze.getInstance(activity).logCustomEvent("logged_in")
            else -> {
            }
        }
    }
}
