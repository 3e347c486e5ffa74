/*
 * Routes a click to one of five actions picked by an integer type code, casting target and
 * argument to the types that code expects, so a mismatched pair throws ClassCastException on
 * click. Codes 0 and 1 re-fire clicks on views, codes 2 and 3 hand the argument to an adapter's
 * listener, and any other code starts a coroutine for a search term.
 */
package app.ui.listeners2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.checkout.payment.PaymentMethodAdapter
import app.vendorsearch.filterChipDelayCoroutine
import app.vendorsearch.VendorListFragment
import com.braze.ui.widget.BannerImageCardView
import kotlinx.coroutines.launch
import menu.MenuItemAdapter
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIPaymentMethod

class ViewClickListener(
    private val target: Any,
    private val type: Int,
    private val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The full view's text area passes its tap on to the message's clickable view.
            0 -> (argument as View).performClick()
            // The card view's own click listener (set in onSetCard) handles the card's click.
            1 -> (target as BannerImageCardView).callOnClick()
            2 -> {
                val adapter = target as PaymentMethodAdapter
                val paymentMethod = argument as APIPaymentMethod
                // With no listener set, the tap is silently dropped.
                adapter.listener?.choosePaymentMethod(paymentMethod)
            }
            3 -> {
                val adapter = target as MenuItemAdapter
                val subItem = argument as APIMenuItem
                adapter.listener?.onItemSelected(subItem)
            }
            else -> {
                val fragment = target as VendorListFragment
                val searchTerm = argument as String
                // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { filterChipDelayCoroutine(fragment, searchTerm) }
            }
        }
    }
}
