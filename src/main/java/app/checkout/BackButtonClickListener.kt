/*
 * Routes a back click by position: 0 opens address selection and any other value opens the vendor
 * page; nothing happens while the presenter is null.
 */
package app.checkout

import android.view.View

class BackButtonClickListener(val presenterHolder: CheckoutFragment, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                presenterHolder.presenterHolder.presenter?.showAddressSelection()
            }
            else -> {
                presenterHolder.presenterHolder.presenter?.openVendorPage()
            }
        }
    }
}
