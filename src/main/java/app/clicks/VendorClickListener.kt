/*
 * Dispatches a click by kind, casting owner and payload to the types each branch needs. Kind 0
 * re-fires a text announcement card's click, and kind 1 runs a no-argument handler. Kind 2 passes
 * a Pair's second element as a vendor category, kind 3 passes a vendor search result to the
 * callback held in owner, and kind 4 reports an order to the OrderListAdapter listener. Any other
 * kind throws IllegalArgumentException.
 */
package app.clicks

import android.view.View
import app.base.MvpActivity
import com.braze.ui.widget.TextAnnouncementCardView
import orders.ui.OrderListAdapter
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorSearchResult

class VendorClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The card view's own click listener (set in onSetCard) handles the card's click.
            0 -> (owner as TextAnnouncementCardView).callOnClick()
            1 -> {
                val activity = owner as MvpActivity<*, *, *>
                val handler = payload as () -> Any?
                if (activity.isButtonBlocked() != true) {
                    // This runs when isButtonBlocked() returns false or null, and only true
                    // suppresses it.
                    handler.invoke()
                }
            }
            2 -> {
                val holder = owner as Pair<*, *>
                val onSelected = payload as (Any?) -> Any?
                val category = holder.second as APIVendorCategory?
                if (category != null) {
                    // A null second element skips the callback.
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
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
