// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.runnables.CallbackAdapter, for libraries that are not served: Firebase datatransport's event
// store (loading events with their metadata) and uploader (marking events uploaded), and the long
// click of Stripe's payment-methods adapter. No screen constructs these.
package app.runnables

import com.stripe.android.view.w_2
import lambdas.IndexedCallback
import persistence.EventStore
import persistence.PersistedEvent
import persistence.StoredEvent
import runtime.TransportContext
import sync.LockGuard
import transport.Priority
import upload.Uploader

/**
 * first and second are untyped, and each interface method casts them to its own types: an
 * EventStore and TransportContext for apply, a w_2 and its holder for onLongClick, an Uploader and
 * an Iterable for execute. Calling a method that does not match the values an instance was built
 * with throws ClassCastException.
 */
class CallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    LockGuard.CriticalSection,
    EventStore.DatabaseFunction,
    View.OnLongClickListener {

    /**
     * Loads up to maxLoadCount events. Events at the context's own priority come first, then the
     * other priorities in Priority order fill the remainder.
     */
    override fun apply(db: Any?): Any? {
        val store = first as EventStore
        val transportContext = second as TransportContext
        val database = db as SQLiteDatabase
        val config = store.config
        // The first load uses the context's own priority with the full maxLoadCount as its limit.
        // The list it returns is later grown with addAll and edited through a list iterator, so it
        // must be mutable.
        val events = store.loadEvents(database, transportContext, config.maxLoadCount())
        // The priority loop does not use i. It only indexes the id loop further down, which starts
        // from 0.
        var i = 0
        for (priority in Priority.values()) {
            // The context's own priority is skipped because the first load already covered it.
            if (priority != transportContext.priority()) {
                // Example: with maxLoadCount 200 and 150 events loaded, the next priority is asked
                // for 50. The loop stops once nothing remains.
                val minimumEventsCount = config.maxLoadCount() - events.size
                if (minimumEventsCount <= 0) {
                    break
                }
                // Each extra load asks only for the shortfall and appends to the same list, so
                // events stay grouped by priority in load order.
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), minimumEventsCount))
            }
        }
        // The map is handed to the cursor callback and then read back by event id when the events
        // are rebuilt.
        val eventMetadata = HashMap<Long, Set<EventStore.Metadata>>()
        // Builds a selection such as "event_id IN (4,7,9)", with commas only between ids. With no
        // events it reads "event_id IN ()".
        val builder = StringBuilder("event_id IN (")
        while (i < events.size) {
            builder.append((events[i] as PersistedEvent).id())
            if (i < events.size - 1) {
                builder.append(',')
            }
            i++
        }
        val selection = builder.append(')')
        // The query passes no selection arguments, grouping, having clause or ordering, so the ids
        // are written into the selection text itself.
        EventStore.tryWithCursor(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                selection.toString(),
                null,
                null,
                null,
                null
            ),
            IndexedCallback(9, eventMetadata)
        )
        // An event that has metadata is replaced in place by a StoredEvent with the same id and
        // context plus that metadata. Other events stay as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val persistedEvent = iterator.next() as PersistedEvent
            if (!eventMetadata.containsKey(persistedEvent.id())) {
                continue
            }
            val eventBuilder = persistedEvent.event().toBuilder()
            // The !! holds because containsKey was checked just above.
            for (metadata in eventMetadata[persistedEvent.id()]!!) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            // set replaces the current element in place, keeping the list's size and order.
            iterator.set(StoredEvent(persistedEvent.id(), persistedEvent.transportContext(), eventBuilder.build()))
        }
        // The returned list is the one from the first load. It now holds StoredEvent entries for
        // events with metadata and the original entries for the rest.
        return events
    }

    override fun onLongClick(view: View): Boolean {
        val adapter = first as w_2
        val holder: RecyclerView.ViewHolder = second as w_2.b_2.d_2
        val listener = adapter.g
        if (listener != null) {
            // Looks up the item at the holder's current adapter position.
            listener.d(adapter.a(holder.bindingAdapterPosition))
        }
        // Always reports the click as handled, with or without a listener.
        return true
    }

    override fun execute(): Any? {
        val uploader = first as Uploader
        // second is cast to Iterable<*> and passed whole to markUploaded.
        val events = second as Iterable<*>
        // Marks the given events as uploaded. There is no result, so null is returned.
        uploader.eventStore.markUploaded(events)
        return null
    }

}
