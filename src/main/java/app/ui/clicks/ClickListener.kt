/*
 * Runs one of several UI actions when a view is clicked, picked by the integer type given at
 * construction. The target is cast to the class that type expects, so a mismatched pair only
 * fails, with a ClassCastException, at click time. Any type code not handled here throws
 * IllegalArgumentException.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.EditText
import menu.items.MenuItemsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.views.InAppMessageModalView
import androidx.core.content.ContextCompat
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.menu.MenuActivity
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import app.basket2.BasketFragment
import org.openapitools.client.model.APIVendorCategory

/**
 * Wraps various methods to execute in onClick methods.
 */
class ClickListener(val type: Int, val target: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            // The wrapper's own click listener tells the message's lifecycle listener of the click.
            0 -> (target as DefaultInAppMessageViewWrapper).createClickListener().onClick(v)
            // A tap on the modal's frame counts as a tap on its clickable view.
            1 -> (target as InAppMessageModalView).messageClickableView?.performClick()
            2 -> (target as BasketFragment).presenter.presenter?.checkoutItems()
            3 -> {
                val sliderView = target as MaterialDrawerSliderView
                // The drawer item is read from the clicked view's tag; if the tag is missing or is
                // not a drawer item, the click does nothing.
                val item = v.getTag(R.id.material_drawer_item) as? IDrawerItem<*>
                if (item != null) {
                    // No adapter position is known here, so -1 is passed as the position.
                    sliderView.onDrawerItemClickListener?.invoke(v, item, -1)
                }
            }
            4 -> {
                val activity = target as MenuActivity
                // The basket items are cleared before the checkout screen is opened.
                activity.presenter.clearBasketItems()
                activity.startActivity(Intent(activity.applicationContext, CheckoutActivity::class.java))
            }
            5 -> {
                val activity = target as VendorSearchActivity
                // Shows the cursor and drops the placeholder hint once the postcode field is
                // tapped.
                activity.binding!!.postcodeEntry.isCursorVisible = true
                activity.binding!!.postcodeEntry.hint = ""
            }
            9 -> {
                val fragment = target as BasketFragment
                // Passes the toggle's state after the tap, so true means collection was just
                // chosen.
                fragment.presenter.presenter?.onCollectionSelected(fragment.binding!!.collectionButton.isChecked)
            }
            // Setting null text empties the search bar.
            11 -> ((target as MenuItemsFragment).binding.searchBar as EditText).setText(null)
            else -> throw IllegalArgumentException("Unknown type $type")
        }
    }
}
