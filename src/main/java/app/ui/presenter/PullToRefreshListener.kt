package app.ui.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.preferences.PullToRefreshCallback

class PullToRefreshListener(callback: PullToRefreshCallback): SwipeRefreshLayout.f_2 {

    /**
     * Each pull calls invoke() on this callback.
     */
    val callback: tm.a_2<*> = callback

    override fun onRefresh() {
        // Called when the user pulls to refresh
        callback.invoke()
    }
}
