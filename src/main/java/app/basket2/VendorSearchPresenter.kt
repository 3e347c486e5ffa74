/*
 * Adapts a VendorSearchAction to PullToRefreshCallback and forwards each invoke unchanged.
 */
package app.basket2

import app.preferences.PullToRefreshCallback

/**
 * Runs the basket's refresh action on each pull.
 */
class VendorSearchPresenter(private val action: VendorSearchAction) : PullToRefreshCallback {
    override fun invoke() {
        action.invoke()
    }
}
