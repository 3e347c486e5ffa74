@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.addressentry

import android.view.View

import app.checkout2.ContactDetailsFragment

import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText
import com.stripe.android.view.CardInputListener

/**
 * kind selects which type target is cast to; a kind paired with a target of another type throws
 * ClassCastException.
 */
class FieldFocusListener constructor(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // The postcode is validated only when the field loses focus, so its error appears
                // after leaving it rather than while typing.
                target as AddressEntryFragment
                if (!hasFocus) target.presenterDelegate.presenter?.validatePostcode(target.binding!!.postcodeEditText.getText().toString())
            }
            1 -> {
                target as ContactDetailsFragment
                // The phone number is passed on only on focus loss, as for the postcode.
                if (!hasFocus) target.presenter.presenter?.onPhoneChanged(target.binding!!.phoneNumber.getText().toString())
            }
            2 -> {
                target as CardInputWidget
                // CVC display follows focus in both directions.
                target.d.setShouldShowCvc(hasFocus)
                if (hasFocus) {
                    target.f()
                    target.m?.d(CardInputListener.FocusField.Cvc)
                }
            }
            3 -> {
                target as CardMultilineWidget
                val cardBrandView = target.d
                if (hasFocus) {
                    if (!target.y && !target.getBrand().c(target.f.getFieldText())) {
                        cardBrandView.setShouldShowErrorIcon(target.w)
                    }
                    target.n?.d(CardInputListener.FocusField.Cvc)
                } else {
                    cardBrandView.setShouldShowErrorIcon(target.w)
                }
            }
            4 -> {
                CardNumberEditText.e(target as CardNumberEditText, hasFocus)
            }
            else -> {
                target as StripeEditText
                // forward the focus change to every registered listener, then to the single external one
                for (listener in target.u as ArrayList<View.OnFocusChangeListener>) {
                    listener.onFocusChange(view, hasFocus)
                }
                target.v?.onFocusChange(view, hasFocus)
            }
        }
    }
}
