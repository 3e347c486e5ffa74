package app.ui.presenter

import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.v_2
import app.mvp.BasePresenter
import app.mvp.PresenterView

class PresenterLifecycleObserver<P : BasePresenter<V>, V : PresenterView<P>>(val delegate: FragmentPresenterDelegate<P,V>) : e0_2 {
    override fun e(source: g0_2, event: v_2.a_2) {
        when (event) {
            v_2.a_2.ON_CREATE -> {
                // Each ON_CREATE builds a fresh presenter from the factory.
                delegate.presenter = delegate.presenterFactory.invoke()
            }
            v_2.a_2.ON_RESUME -> {
                // Throws if no presenter is present
                delegate.presenter!!::class.simpleName
                // The view is attached on each resume and detached on each pause, so the presenter
                // has a view only while resumed.
                delegate.presenter?.attachView(delegate.fragment as V)
                delegate.presenter?.start()
            }
            v_2.a_2.ON_PAUSE -> {
                // As in ON_RESUME, this throws if no presenter is present.
                delegate.presenter!!::class.simpleName
                delegate.presenter?.detachView()
                delegate.swipeRefreshLayout = null
            }
            v_2.a_2.ON_DESTROY -> {
                delegate.presenter!!::class.simpleName
                // Afterwards presenter?. calls, such as those in click handlers, do nothing.
                delegate.presenter = null
            }
            else -> {
            }
        }
    }
}
