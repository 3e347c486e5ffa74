/*
 * Menu item listener that opens the checkout screen from the given activity and returns true to
 * mark the click handled.
 */
package app.base

import android.content.Intent
import android.view.MenuItem
import com.jalnono.activities.checkout.CheckoutActivity

class BackToCheckoutMenuListener(private val activity: MvpActivity<*, *, *>)
    : MenuItem.OnMenuItemClickListener
{
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {
            startActivity(Intent(applicationContext, CheckoutActivity::class.java))
        }
        return true
    }
}
