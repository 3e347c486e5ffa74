package app.ui.presenter

import android.util.Log
import androidx.fragment.app.h_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.BasePresenter
import app.mvp.PresenterView
import com.jalnono.R

class FragmentPresenterDelegate<P : BasePresenter<V>, V : PresenterView<P>>(val fragment: h_2, val presenterFactory: tm.a_2<out P>) {

    var presenter: P? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        // This ties presenter creation, attach, detach and release to the fragment's lifecycle
        // events.
        fragment.lifecycle.a(PresenterLifecycleObserver(this))
    }

    fun requireSwipeRefreshLayout(): SwipeRefreshLayout {
        // This is null when the fragment has no view or the view lacks the id; that case is logged
        // and then thrown.
        val layout = fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_container)
        if (layout == null) {
            val msg = "Expected to find swipe_to_refresh_container but none found"
            Log.wtf("pf.d", msg)
            throw Exception(msg)
        }
        return layout
    }
}
