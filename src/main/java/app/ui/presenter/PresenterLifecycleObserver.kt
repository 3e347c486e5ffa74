/*
 * Drives a delegate's presenter from fragment lifecycle events. It creates the presenter on
 * create, attaches the fragment as view and starts it on resume, detaches it and forgets the swipe
 * layout on pause, and discards it on destroy.
 */
package app.ui.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import mvp.BasePresenter
import mvp.PresenterView

class PresenterLifecycleObserver<P : BasePresenter<V>, V : PresenterView<P>>(val delegate: FragmentPresenterDelegate<P,V>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                delegate.presenter = delegate.presenterFactory.invoke()
            }
            Lifecycle.Event.ON_RESUME -> {
                // Throws if no presenter is present
                delegate.presenter!!::class.simpleName
                // The cast is unchecked, so the fragment itself must implement the view type V.
                delegate.presenter?.attachView(delegate.fragment as V)
                delegate.presenter?.start()
            }
            Lifecycle.Event.ON_PAUSE -> {
                delegate.presenter!!::class.simpleName
                delegate.presenter?.detachView()
                // The layout reference is dropped while paused so no stale view is kept.
                delegate.swipeRefreshLayout = null
            }
            Lifecycle.Event.ON_DESTROY -> {
                delegate.presenter!!::class.simpleName
                delegate.presenter = null
            }
            else -> {
            }
        }
    }
}
