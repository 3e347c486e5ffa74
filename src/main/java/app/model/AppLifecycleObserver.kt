/*
 * Reacts to app lifecycle changes: each start sets BasketStore.hasLoaded to true, and moving to
 * the background does nothing.
 */
package app.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.basket.BasketStore

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        BasketStore.hasLoaded = true
    }
}
