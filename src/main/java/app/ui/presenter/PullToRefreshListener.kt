/*
 * Adapts a PullToRefreshCallback to a SwipeRefreshLayout refresh listener.
 */
package app.ui.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.preferences.PullToRefreshCallback

class PullToRefreshListener(callback: PullToRefreshCallback): SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept as a plain no-argument function.
     */
    val callback: Function0<*> = callback

    override fun onRefresh() {
        // Called when the user pulls to refresh
        callback.invoke()
    }
}
