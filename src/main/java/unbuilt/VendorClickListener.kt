// Not built (kept out of build/sources.txt): branches that the obfuscator merged into
// app.clicks.VendorClickListener and that no screen constructs: kind 5 is a library-internal copy of
// Stripe's 3DS2 challenge button (Stripe is not served), and the former else branch toggles a row of
// an adapter the app does not have (adapters.ToggleAdapter exists nowhere).
package app.clicks

import adapters.ToggleAdapter
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import tk.e_2

/**
 * kind 5 expects a ThreeDS2Button with a ChallengeActivity, and any other kind expects a
 * ToggleAdapter with its ViewHolder.
 */
class VendorClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val button = owner as ThreeDS2Button
                val challengeActivity = payload as ChallengeActivity
                // Turned off before the call, so further taps on this button do not reach this
                // listener.
                button.isClickable = false
                // Nothing here makes the button clickable again after this call.
                challengeActivity.e1().f(e_2.a_2.b)
            }
            else -> {
                val adapter = owner as ToggleAdapter
                val lifecycleHook = payload as ToggleAdapter.ViewHolder
                // The holder's bindingAdapterPosition is read at click time, not when the listener
                // was created.
                adapter.toggle(lifecycleHook.bindingAdapterPosition)
            }
        }
    }
}
