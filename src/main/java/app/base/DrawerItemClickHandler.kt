/*
 * Handles drawer item clicks for an activity by dispatching on the item identifier. Some
 * identifiers open another screen and then call finishCheckoutOrLogin, some open a web page, 0
 * reloads the current screen and 6 asks before logging out. The result is true only when the
 * identifier equals the customer id, and then nothing else happens; every other click, including
 * unknown identifiers, returns false.
 */
package app.base

import android.content.Intent
import android.view.View
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.contact.ContactActivity
import com.jalnono.activities.lorvolor.LorvoLorActivity
import com.jalnono.activities.vieworders.ViewOrdersActivity
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemClickHandler(private val activity: MvpActivity<*, *, *>)
    : (View?, IDrawerItem<*>, Int) -> Boolean
{
    override fun invoke(
        view: View?,
        drawerItem: IDrawerItem<*>,
        position: Int
    ): Boolean {
        val activity = activity
        var result = false
        val identifier = drawerItem.identifier
        val customerId = activity.getCustomerId()
        // A null customer id never matches, so every click is then dispatched by identifier.
        if (customerId == null ||
            identifier != customerId) {
            val itemId = drawerItem.identifier
            // Identifier 0 reloads without starting anything; 5, 1, 2 and 3 start the contact,
            // account, orders and LorvoLor screens and then call finishCheckoutOrLogin.
            if (itemId == 0L) {
                activity.reloadScreen()
            }
            else if (itemId == 5L) {
                activity.startActivity(Intent(activity.applicationContext,
                    ContactActivity::class.java))
                activity.finishCheckoutOrLogin()
            }
            else if (itemId == 1L) {
                activity.startActivity(Intent(activity.applicationContext,
                    AccountActivity::class.java))
                activity.finishCheckoutOrLogin()
            }
            else if (itemId == 2L) {
                activity.startActivity(Intent(activity.applicationContext,
                    ViewOrdersActivity::class.java))
                activity.finishCheckoutOrLogin()
            }
            else if (itemId == 3L) {
                activity.startActivity(Intent(activity.applicationContext,
                    LorvoLorActivity::class.java))
                activity.finishCheckoutOrLogin()
            }
            else if (itemId == 4L) {
                // Identifiers 4, 7 and 8 open fixed web pages and leave the current screen
                // running.
                activity.openUrl("https://www.food-ordering.example/faq")
            }
            else if (itemId == 7L) {
                activity.openUrl("https://www.food-ordering.example/privacy")
            }
            else if (itemId == 8L) {
                activity.openUrl("https://www.food-ordering.example/terms")
            }
            else if (itemId == 6L) {
                // logOut is passed as a lambda, so it runs only if showLogoutDialog calls it.
                activity.showLogoutDialog {
                    activity.logOut()
                }
            }
        }
        else {
            result = true
        }
        return result
    }
}
