package app.checkout2

import android.view.View
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText

/**
 * kind fixes the type of target: 0 is ContactDetailsFragment, 1 is CardInputWidget, 2 is
 * CardMultilineWidget, and anything else is CvcEditText. A mismatched pair throws
 * ClassCastException on the first focus change.
 */
internal class FocusChangeListener(val kind: Int, val target: Any) : android.view.View.OnFocusChangeListener {

    public override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val view = target as ContactDetailsFragment
                // The surname goes to the presenter only when the field loses focus. It is skipped
                // while no presenter is attached.
                if (!hasFocus) {
                    val presenter = view.presenter.presenter
                    if (presenter != null) {
                        presenter.onSurnameChanged(view.binding!!.lastName.text.toString())
                    }
                }
            }
            1 -> {
                val widget = target as CardInputWidget
                if (hasFocus) {
                    // This block runs once: widget.q is set to true at its end, so later focus
                    // gains skip the animations.
                    if (!widget.q && widget.r) {
                        val layout = widget.t
                        val baseline: Int = layout.a(false)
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
                        val zipAnim: CardInputWidget.m_2?
                        if (widget.postalCodeEnabled) {
                            zipAnim = CardInputWidget.m_2(widget.h, secondHalfBaseline, zipEnd, layout.j)
                        } else {
                            zipAnim = null
                        }
                        widget.g(arrayOf<CardInputWidget.b_2?>(numberAnim, dateAnim, cvcAnim, zipAnim).filterNotNull())
                        widget.q = true
                    }
                    widget.m?.d(com.stripe.android.view.CardInputListener.FocusField.CardNumber)
                }
            }
            2 -> {
                val cmwView: CardMultilineWidget = target as CardMultilineWidget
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
