// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.checkout2.FocusChangeListener, for a library that is not served: Stripe's CardInputWidget,
// CardMultilineWidget and CvcEditText focus handling (kinds 1, 2 and the former else branch). No
// screen constructs these kinds (the contact details screen builds kind 0).
package app.checkout2

import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText

/**
 * Kinds 1 and 2 handle card widgets, and every other kind hands the change to CvcEditText's static
 * e.
 */
internal class FocusChangeListener(val kind: Int, val target: Any) : android.view.View.OnFocusChangeListener {

    public override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            1 -> {
                val widget = target as CardInputWidget
                // Losing focus does nothing for kind 1.
                if (hasFocus) {
                    // This block runs once: widget.q is set to true at its end, so later focus
                    // gains skip the animations.
                    if (!widget.q && widget.r) {
                        val layout = widget.t
                        // baseline and secondHalfBaseline are read with false before j(widget,
                        // true) runs, and dateStart is read with true after it.
                        val baseline: Int = layout.a(false)
                        // dateOffset is the sum of the layout's d, e_4, f and g, and it feeds both
                        // the cvcEnd and zipEnd sums below.
                        val dateOffset: Int = layout.d + layout.e_4 + layout.f + layout.g
                        val secondHalfBaseline: Int = layout.b(false)
                        CardInputWidget.j(widget, true)
                        val numberAnim = CardInputWidget.d_2(widget.e)
                        val dateStart: Int = layout.a(true)
                        val dateAnim = CardInputWidget.i_2(widget.f, baseline, dateStart)
                        // For example, dateStart 300, baseline 100 and dateOffset 50 give cvcEnd
                        // 250.
                        val cvcEnd: Int = dateStart - baseline + dateOffset
                        val cvcWidth: Int = layout.h
                        val cvcAnim = CardInputWidget.f_2(widget.g, dateOffset, cvcEnd, cvcWidth)
                        // Continuing that example with secondHalfBaseline 80 gives zipEnd 250 - 50
                        // + 80 = 280.
                        val zipEnd: Int = cvcEnd - dateOffset + secondHalfBaseline
                        // zipAnim is declared without a value and assigned exactly once in the
                        // branch below.
                        val zipAnim: CardInputWidget.m_2?
                        if (widget.postalCodeEnabled) {
                            zipAnim = CardInputWidget.m_2(widget.h, secondHalfBaseline, zipEnd, layout.j)
                        } else {
                            zipAnim = null
                        }
                        // Without a postal code the zip animation is null and filterNotNull drops
                        // it, so g receives three animations instead of four.
                        widget.g(arrayOf<CardInputWidget.b_2?>(numberAnim, dateAnim, cvcAnim, zipAnim).filterNotNull())
                        widget.q = true
                    }
                    // The listener hears of card number focus on every focus gain, whether or not
                    // the animations ran.
                    widget.m?.d(com.stripe.android.view.CardInputListener.FocusField.CardNumber)
                }
            }
            2 -> {
                val cmwView: CardMultilineWidget = target as CardMultilineWidget
                // Kind 2 reports postal code focus only when b is true and the field gains focus.
                // A null n means no report.
                if (cmwView.b && hasFocus) {
                    cmwView.n?.d(com.stripe.android.view.CardInputListener.FocusField.PostalCode)
                }
            }
            else -> {
                CvcEditText.e(target as CvcEditText, hasFocus)
            }
        }
    }
}
