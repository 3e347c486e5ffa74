/*
 * Keeps subscribers in a copy-on-write list, so publish walks a snapshot. A subscriber added or
 * disposed while an event is being delivered does not change who receives that event.
 */
package events

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's own event line: every subscriber is told each published event, a null event included,
 * until its subscription is disposed. Events reach subscribers on the publishing thread, in the
 * order they subscribed.
 */
object AppEvents {

    private val subscribers = CopyOnWriteArrayList<Consumer<Any?>>()

    fun subscribe(subscriber: Consumer<Any?>): Disposable {
        // Subscribing the same Consumer twice registers it twice; each dispose removes one entry.
        subscribers.add(subscriber)
        return Disposables.fromAction { subscribers.remove(subscriber) }
    }

    fun publish(event: Any?) {
        for (subscriber in subscribers) {
            subscriber.accept(event)
        }
    }
}
