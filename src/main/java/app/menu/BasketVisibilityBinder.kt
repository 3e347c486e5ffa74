/*
 * Shows the basket bar only when the flag is on and the presenter's basket holds a positive
 * removable quantity; otherwise it hides the bar.
 */
package app.menu

import android.view.View
import app.model.countRemovableQuantity
import com.jalnono.activities.menu.MenuActivity

class BasketVisibilityBinder(
    private val activity: MenuActivity,
    private val menuView: MenuView,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val visible = value as Boolean
        // The basket comes from the shared LiveData, not from the incoming value, which is only
        // the flag.
        val basket = menuView.basket.value

        if (visible && basket != null && basket.countRemovableQuantity() > 0) {
            activity.binding!!.basketBar.root.visibility = View.VISIBLE
        } else {
            // GONE also removes the bar from layout, not just from sight.
            activity.binding!!.basketBar.root.visibility = View.GONE
        }
    }
}
