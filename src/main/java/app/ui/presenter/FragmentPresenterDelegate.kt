/*
 * Keeps a fragment's presenter tied to its lifecycle. Construction registers an observer that
 * builds the presenter from presenterFactory on create and discards it on destroy, so presenter is
 * null outside that span.
 */
package app.ui.presenter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mvp.BasePresenter
import mvp.PresenterView
import com.jalnono.R

class FragmentPresenterDelegate<P : BasePresenter<V>, V : PresenterView<P>>(val fragment: Fragment, val presenterFactory: () -> P) {

    var presenter: P? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        fragment.lifecycle.addObserver(PresenterLifecycleObserver(this))
    }

    /**
     * Logs, then throws, if the fragment has no view yet or its view lacks the container.
     */
    fun requireSwipeRefreshLayout(): SwipeRefreshLayout {
        val layout = fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_container)
        if (layout == null) {
            val msg = "Expected to find swipe_to_refresh_container but none found"
            Log.wtf("pf.d", msg)
            throw Exception(msg)
        }
        return layout
    }
}
