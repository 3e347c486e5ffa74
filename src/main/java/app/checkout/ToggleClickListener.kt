package app.checkout

import android.view.View

class ToggleClickListener(val presenterHolder: CheckoutFragment, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> presenterHolder.delegate.checkoutView?.openPrivacyPolicy()
            else -> {
                // Forwards the checkbox's current checked state. binding must be non-null here or
                // this throws.
                presenterHolder.delegate.checkoutView?.setTermsChecked(presenterHolder.binding!!.consentCheckBox.isChecked)
            }
        }
    }
}
