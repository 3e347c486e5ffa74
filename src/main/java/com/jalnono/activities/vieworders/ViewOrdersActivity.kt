/*
 * Shows the logged-in user's order history in the standard fragment container and sends a
 * logged-out user to log in first. MvpActivity builds the presenter from PresenterFactory and
 * hands it to attachPresenter, which also copies an "orderId" extra onto it. onResume calls start,
 * and showLoggedIn and showLoggedOut are the two OrderView outcomes this screen answers. The
 * log-in returns under request code 656: success resets the presenter's start flag, and anything
 * else finishes the screen.
 */
package com.jalnono.activities.vieworders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.model.TypedValue2
import app.orders.OrderPresenter
import app.orders.OrderPresenterImpl
import app.orders.OrderView
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import mvp.MvpPresenter
import orders.ui.OrdersFragment

/**
 * Order history: hosts OrdersFragment, and the order detail it opens, for a logged-in user. An
 * "orderId" extra names an order that opens by itself once the list has loaded.
 */
class ViewOrdersActivity : MvpActivity<ViewBinding, OrderPresenter, OrderView>(), OrderView {

    /**
     * The fragments reach their host through this; null until the presenter is loaded.
     */
    var presenter: OrderPresenter? = null

    /**
     * Always 2, the drawer's orders item.
     */
    private val selectedDrawerItemId: Long = 2L

    override fun createPresenterFactory(): TypedValue2<OrderPresenter> {
        return PresenterFactory()
    }

    /**
     * getCustomerId answers with the drawer item id, 2.
     */
    override fun getCustomerId(): Long {
        return selectedDrawerItemId
    }

    override fun attachPresenter(presenter: MvpPresenter) {
        this.presenter = presenter as OrderPresenter
        // The order to open comes with the intent, e.g. from a notification through the launcher.
        if (intent.hasExtra("orderId")) {
            // hasExtra guards the read, so a missing extra never stores 0. An extra of another
            // type still reads as the default 0.
            presenter.orderId = intent.getLongExtra("orderId", 0L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showLoggedIn puts its fragment into R.id.fragment_container, which has to be in this
        // layout.
        setContentView(R.layout.activity_standard_layout)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the log-in screen. It does nothing
        // before attachPresenter has set the field.
        presenter?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 656 is the code used by showLoggedOut. A log-in shows the orders on the next start;
        // anything else closes this screen.
        if (requestCode == 656) {
            if (resultCode == Activity.RESULT_OK) {
                // Android delivers the result before onResume, so the start call in the following
                // onResume runs with the flag already reset.
                presenter?.resetStartFlag()
            } else {
                finish()
            }
        }
    }

    /**
     * The first content shown is the order list.
     */
    override fun showLoggedIn() {
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever the container holds, so a repeated call leaves one
        // OrdersFragment.
        transaction.replace(R.id.fragment_container, OrdersFragment())
        transaction.commit()
    }

    /**
     * Orders belong to a user, so a logged-out user is sent to log in first.
     */
    override fun showLoggedOut() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("selectedDrawerItemId", selectedDrawerItemId)
        // The answer comes back to onActivityResult under the same code, 656.
        startActivityForResult(intent, 656)
    }

    /**
     * The label is OrderPresenterImpl's class name, matching what getValue builds.
     */
    class PresenterFactory : TypedValue2<OrderPresenter> {
        override fun getValue(): OrderPresenter {
            // Each call builds a new presenter.
            return OrderPresenterImpl()
        }

        override fun getLabel(): String {
            return OrderPresenterImpl::class.java.name
        }
    }
}
