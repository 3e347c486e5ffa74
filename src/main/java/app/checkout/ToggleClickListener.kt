/*
 * Position 0 opens the privacy policy, and any other position passes the checkbox's current
 * checked state to setTermsChecked; both go through the presenter only when it is present.
 */
package app.checkout

import android.view.View

class ToggleClickListener(val presenterHolder: CheckoutFragment, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> presenterHolder.presenterHolder.presenter?.openPrivacyPolicy()
            else -> {
                presenterHolder.presenterHolder.presenter?.setTermsChecked(presenterHolder.binding.saveCardCheckbox.isChecked)
            }
        }
    }
}
