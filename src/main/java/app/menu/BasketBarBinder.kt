/*
 * Fills the basket bar from a basket value and then re-announces the basket visibility flag. It
 * reads the item count and order total from the basket, writing them into the bar only when the
 * count is positive. It then re-emits the flag so that whatever observes it decides whether to
 * show the bar.
 */
package app.menu

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.CurrencyUtils
import app.model.countRemovableQuantity
import app.ui.clicks.ClickListener
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity
import org.openapitools.client.model.APIBasket

class BasketBarBinder(
    private val activity: MenuActivity,
    private val menuView: MenuView,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null basket gives a count of 0 and a total of 0.0, so the bar's text is left as it
        // was.
        val basket = value as APIBasket?
        val itemCount = basket?.countRemovableQuantity() ?: 0
        val total = basket?.order?.total?.toDouble() ?: 0.0

        if (itemCount > 0) {
            // This throws if the activity's binding is null.
            val activityBinding = activity.binding!!
            val bar = activityBinding.basketBar.root

            // A count above 99 shows "+", so 120 shows "+" and 7 shows "7".
            bar.findViewById<TextView>(R.id.basket_quantity)?.text =
                if (itemCount > 99) "+" else itemCount.toString()

            bar.findViewById<ConstraintLayout>(R.id.basket_quantity_justification_container)
                .visibility = View.VISIBLE

            bar.findViewById<TextView>(R.id.basket_bar_price)?.text =
                CurrencyUtils.formatCurrency(total)

            bar.setOnClickListener(ClickListener(4, activity))
        }

        // Re-emit the current value so observers of the flag refresh
        val flag = menuView.basketVisible.value
        // Assigning a LiveData value dispatches to its observers even when the value is unchanged.
        menuView.basketVisible.value = flag
    }
}
