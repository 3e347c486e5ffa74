package app.clicks

import adapters.ToggleAdapter
import android.view.View
import app.base.MvpActivity
import com.braze.ui.widget.TextAnnouncementCardView
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import orders.ui.OrderListAdapter
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorSearchResult
import tk.e_2

/**
 * kind chooses the branch. owner and payload must be of the types that branch casts to, or the
 * cast throws.
 */
class VendorClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The card view's own click listener (set in onSetCard) handles the card's click.
            0 -> (owner as TextAnnouncementCardView).callOnClick()
            1 -> {
                val activity = owner as MvpActivity<*, *, *>
                val handler = payload as () -> Any?
                if (activity.isButtonBlocked() != true) {
                    handler.invoke()
                }
            }
            2 -> {
                val holder = owner as Pair<*, *>
                val onSelected = payload as (Any?) -> Any?
                val category = holder.second as APIVendorCategory?
                if (category != null) {
                    onSelected.invoke(category)
                }
            }
            3 -> {
                val invoke = owner as (Any?) -> Any?
                val vendor = payload as APIVendorSearchResult
                invoke.invoke(vendor)
            }
            4 -> {
                val adapter = owner as OrderListAdapter
                val order = payload as APIOrder
                adapter.listener?.onOrderClicked(order)
            }
            5 -> {
                val button = owner as ThreeDS2Button
                val challengeActivity = payload as ChallengeActivity
                // Turned off before the call, so further taps on this button do not reach this
                // listener.
                button.isClickable = false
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
