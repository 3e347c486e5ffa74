// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.addressentry.FieldFocusListener, for a library that is not served: the focus handling of
// Stripe's CardInputWidget, CardMultilineWidget, CardNumberEditText and StripeEditText (kinds 2, 3, 4
// and the former else branch). No screen constructs these kinds (the address entry and contact
// details screens build kinds 0 and 1).
package app.addressentry

import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText
import com.stripe.android.view.CardInputListener

/**
 * kind picks the branch, and each branch casts target to the view type it handles. The bare cast
 * statements smart-cast target for the rest of their branch.
 */
class FieldFocusListener constructor(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            2 -> {
                target as CardInputWidget
                // CVC display follows focus in both directions.
                target.d.setShouldShowCvc(hasFocus)
                if (hasFocus) {
                    // On gaining focus, f() runs before m is told the CVC field has focus. On
                    // losing focus, nothing past setShouldShowCvc runs.
                    target.f()
                    target.m?.d(CardInputListener.FocusField.Cvc)
                }
            }
            3 -> {
                target as CardMultilineWidget
                val cardBrandView = target.d
                if (hasFocus) {
                    // Gaining focus sets the error icon only while y is false and the brand's c
                    // rejects the CVC text. Losing focus always sets it from w.
                    if (!target.y && !target.getBrand().c(target.f.getFieldText())) {
                        cardBrandView.setShouldShowErrorIcon(target.w)
                    }
                    target.n?.d(CardInputListener.FocusField.Cvc)
                } else {
                    cardBrandView.setShouldShowErrorIcon(target.w)
                }
            }
            4 -> {
                // Kind 4 hands the focus change, with the field itself, to CardNumberEditText's
                // static e.
                CardNumberEditText.e(target as CardNumberEditText, hasFocus)
            }
            else -> {
                target as StripeEditText
                // forward the focus change to every registered listener, then to the single external one
                for (listener in target.u as ArrayList<View.OnFocusChangeListener>) {
                    // The cast of u is unchecked, so an element that is not a focus listener
                    // throws ClassCastException when it is reached.
                    listener.onFocusChange(view, hasFocus)
                }
                target.v?.onFocusChange(view, hasFocus)
            }
        }
    }
}
