package app.runnables

import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketStore
import app.checkout.cardentry.CardEntryFragment
import app.util.CommonUtils
import io.reactivex.functions.Consumer
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnFailureListener
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.w_2
import lambdas.IndexedCallback
import org.openapitools.client.model.APIPaymentMethod
import persistence.EventStore
import persistence.PersistedEvent
import persistence.StoredEvent
import runtime.TransportContext
import lorvolor.LorvoLorPresenter
import lorvolor.UpdateCardCallback
import sync.LockGuard
import transport.Priority
import upload.Uploader

/**
 * Each interface method casts first and second to its own types, so only the method that matches
 * how this adapter was built may be called.
 */
class CallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CancellationSignal.OnCancelListener,
    LockGuard.CriticalSection,
    EventStore.DatabaseFunction,
    OnFailureListener,
    View.OnLongClickListener,
    Consumer<Any?>,
    CardValidCallback {

    override fun onCancel() {
        val anim = first as Animator
        val op = second
        anim.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            op.toString()
        }
    }

    /**
     * Loads up to maxLoadCount events. Events at the context's own priority come first, then the
     * other priorities in Priority order fill the remainder.
     */
    override fun apply(db: Any?): Any? {
        val store = first as EventStore
        val transportContext = second as TransportContext
        val database = db as SQLiteDatabase
        val config = store.config
        val events = store.loadEvents(database, transportContext, config.maxLoadCount())
        var i = 0
        for (priority in Priority.values()) {
            if (priority != transportContext.priority()) {
                // Example: with maxLoadCount 200 and 150 events loaded, the next priority is asked
                // for 50. The loop stops once nothing remains.
                val minimumEventsCount = config.maxLoadCount() - events.size
                if (minimumEventsCount <= 0) {
                    break
                }
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), minimumEventsCount))
            }
        }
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
            iterator.set(StoredEvent(persistedEvent.id(), persistedEvent.transportContext(), eventBuilder.build()))
        }
        return events
    }

    override fun accept(accountId: Any?) {
        val method = first as APIPaymentMethod
        val presenter = second as LorvoLorPresenter
        accountId as String

        // method.id must be non-null, or !! throws.
        BasketStore.repository.updatePaymentCard(
            method.id!!,
            accountId,
            UpdateCardCallback(presenter, method)
        )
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

    override fun onInputChanged(isValid: Boolean, cardParams: Set<CardValidCallback.Fields>) {
        val target = first as CardEntryFragment
        val widget = second as CardInputWidget
        // A valid card stores the widget's create params, and an invalid one clears them to null.
        // The presenter is finished in both cases.
        if (isValid) {
            target.presenter?.checkoutState?.let { CommonUtils.setIfChanged(it, widget.paymentMethodCreateParams) }
        } else {
            target.presenter?.checkoutState?.let { CommonUtils.setIfChanged(it, null) }
        }
        target.presenter?.finish()
    }

    override fun execute(): Any? {
        val uploader = first as Uploader
        val events = second as Iterable<*>
        // Marks the given events as uploaded. There is no result, so null is returned.
        uploader.eventStore.markUploaded(events)
        return null
    }

    override fun onFailure(e: Exception) {
        val activity = first as VendorSearchActivity
        val request = second as LocationRequest
        e.message
        // On failure, the same request is passed back to requestLocationUpdates.
        VendorSearchActivity.requestLocationUpdates(activity, request)
    }
}
