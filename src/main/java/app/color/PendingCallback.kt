package app.color

import android.app.Application
import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import app.base.Callback
import app.basket.BasketStore
import app.basket2.CheckoutPresenter
import app.crash.ReportContinuation
import app.crash.report.CrashReport
import app.events.EventStore
import app.events.StoreTask
import app.inject.ValueProvider
import app.input.CommitContentListener
import app.input.InputContent
import app.menu.MenuPresenter
import app.model.RequestFailure
import app.menu2.MenuPresenter as MenuPresenter2
import io.reactivex.functions.Consumer
import app.payment.PaymentConfig
import app.scheduling.Rescheduler
import app.session.Session
import app.sync.SyncGuard
import app.view.tree.ClipDataContent
import app.view.tree.ViewSupport
import com.braze.Braze
import com.braze.models.cards.ICardListener
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.gms.tasks.Task
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import login.LoginErrorHandler
import login.LoginPresenter
import orders.ui.OrdersPresenter
import orders.ui.OrdersSubscriber
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorSearchResult
import java.io.File
import java.util.HashSet
import kotlin.math.pow

/**
 * Shared implementation of several callback interfaces: [type] selects the handler,
 * [target] is the object that handler works on.
 */
class PendingCallback(@JvmField val type: Int, @JvmField val target: Any?) :
    DoubleTransform,
    CommitContentListener,
    ICardListener,
    SyncGuard.Section,
    EventStore.Operation,
    ReportContinuation,
    Callback,
    Consumer<Any?>,
    ValueProvider,
    StripeEditText.AfterTextChangedListener {
    /**
     * The casts on target and result fix each handler's types. A type paired with the wrong target
     * or result throws ClassCastException.
     */
    override fun accept(result: Any?) {
        when (type) {
            TYPE_LOGIN_ERROR -> {
                this.target as LoginPresenter
                (result as RequestFailure)

                target.handleError(result, LoginErrorHandler(target))
            }
            TYPE_BASKET -> {
                this.target as MenuPresenter
                (result as APIVendorSearchResult?)

                // A null search result leaves the presenter and the basket untouched.
                if (result != null) {
                    if (result.vendor?.status != APIVendor.StatusEnum.ACTIVE) {
                        if (!target.statusMessageShown) {
                            target.showMessage("${result.vendor?.name} is currently offline. You can look at the menu but can't add any items until they are back online.")

                            // Only show the message once
                            target.statusMessageShown = true
                        }

                        // An inactive vendor's stored basket and the in-memory basket are both
                        // dropped, even when the message was already shown.
                        BasketStore.repository.clearVendorBasket(result.vendor?.guid)
                        BasketStore.basket = null
                    } else if (!result.anyOpen) {
                        if (!target.statusMessageShown) {
                            val openTime = result.vendor?.soonestOpeningTimeTodayDate

                            // Status is always ACTIVE in this branch, so the opening time alone
                            // decides which message is shown.
                            val formatted = if (result.vendor?.status == APIVendor.StatusEnum.ACTIVE && openTime != null) target.timeFormat.format(openTime) else null

                            if (formatted != null) {
                                target.showMessage("${result.vendor?.name} is currently closed. You can look at the menu but can't add any items until they open at $formatted.")
                            } else {
                                target.showMessage("${result.vendor?.name} is currently closed for the rest of the day. You can look at the menu but can't add any items.")
                            }
                        }

                        // Only show the message once
                        target.statusMessageShown = true

                        BasketStore.repository.clearVendorBasket(result.vendor?.guid)
                        BasketStore.basket = null
                    }
                }
            }
            TYPE_VOUCHER -> {
                this.target as CheckoutPresenter
                (result as String)

                // The voucher is applied only when a basket exists, but the view is told it was
                // submitted either way.
                val basketId = BasketStore.basket?.id
                if (basketId != null) {
                    BasketStore.repository.fetchVendorOffers(basketId, result, CheckoutPresenter.BasketFetchObserver())
                }
                target.checkoutView?.showProgress()
            }
            TYPE_MENU -> {
                this.target as MenuPresenter2
                (result as APIVendorSearchResult?)

                // A loaded root category takes precedence over the search result.
                if (target.rootCategory != null) {
                    target.view?.showEmpty()
                } else if (result != null) {
                    target.view?.showVendorResult(result)
                }
            }
            TYPE_ORDERS -> {
                this.target as OrdersPresenter
                (result as Long?)

                // The Long result is not read, and each call registers a new OrdersSubscriber.
                BasketStore.repository.setNotificationHandler(OrdersSubscriber(target))
            }
            else -> {
                this.target as Application
                (result as APIBasket?)

                val appContext = target
                val id = result?.id

                // Only version 1 is logged, so later versions of the same basket don't raise
                // basket_created again.
                if (id != null && result?.version == 1L) {
                    // Track the basket creation
                    Braze.getInstance(appContext.applicationContext).logCustomEvent("basket_created", BrazeProperties().addProperty("basket_id", id))

                }
            }
        }
    }

    /**
     * Types other than TYPE_PAYMENT_CONFIGURATION expect a Session target.
     */
    override fun get(): Any? {
        return when (type) {
            TYPE_PAYMENT_CONFIGURATION -> {
                ((target as ValueProvider).get() as PaymentConfig).key
            }
            else -> {
                (target as Session).obtain()
            }
        }
    }

    fun beginTransaction(): Any? {
        (target as SQLiteDatabase).beginTransaction()
        return null
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            TYPE_DELIVER_METRICS -> {
                this.target as EventStore
                (input as SQLiteDatabase)

                // Reset the dropped event counters and record the upload time
                input.compileStatement("DELETE FROM log_event_dropped").execute()
                // The clock value is a number joined into the SQL text. Both statements run on the
                // database passed in as input.
                input.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + target.clock.time)
                    .execute()

                null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val batches = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
                (input as Cursor)

                // Reads from the cursor's current position to the end and groups rows by the batch
                // id in column 0. An empty cursor leaves the map unchanged, and sets already in
                // the map are added to, not replaced.
                while (input.moveToNext()) {
                    val batchId = input.getLong(0)
                    var entities = batches[batchId]
                    if (entities == null) {
                        entities = HashSet()
                        batches[batchId] = entities
                    }

                    entities.add(
                        EventStore.Metadata(
                            input.getString(1), input.getString(2),
                        ),
                    )
                }
                null
            }
        }
    }

    override fun execute(): Any? {
        return when (type) {
            TYPE_SYNCHRONOUS -> {
                (target as StoreTask).perform()
            }
            else -> {
                this.target as Rescheduler

                for (context in target.store.loadActiveContexts()) {
                    target.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    override fun commitContent(
        inputContentInfo: InputContent,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var opts = opts
        val targetView = target as View

        // Flag 1 asks for a read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                // If the URI permission couldn't be granted, abort and return false.
                return false
            }
            val inputContentInfoUri = inputContentInfo.impl.inputContentInfo as Parcelable?
            if (opts == null) opts = Bundle() else opts = Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoUri)
        }
        val result = ClipData(
            inputContentInfo.impl.description,
            ClipData.Item(inputContentInfo.impl.contentUri)
        )

        val entrypointInfoBuilder: ClipDataContent.Builder

        // Source 2: content committed by an input method
        if (Build.VERSION.SDK_INT >= 31) {
            entrypointInfoBuilder = ClipDataContent.Api31Builder(result, 2)
        } else {
            val compatBuilder = ClipDataContent.CompatBuilder()
            entrypointInfoBuilder = compatBuilder
            compatBuilder.clip = result
            compatBuilder.source = 2
        }

        entrypointInfoBuilder.setLinkUri(inputContentInfo.impl.linkUri)
        entrypointInfoBuilder.setExtras(opts)
        val payload = entrypointInfoBuilder.build()
        // Returns true only when performReceiveContent leaves nothing over, meaning the view took
        // all of the content.
        return ViewSupport.performReceiveContent(targetView, payload) == null
    }

    override fun onTextChanged(complete: String) {
        val cardWidget = target as CardMultilineWidget

        if ((cardWidget.t || cardWidget.usZipCodeRequired)
            && cardWidget.b && cardWidget.g.e()) {

            val listener = cardWidget.n

            if (listener != null) {
                listener.c()
            }
        }
    }

    override fun sendUnsentReports(task: Task<*>): Boolean {
        val success: Boolean

        // Returns true whenever the task succeeded, whether or not the report file could be
        // deleted.
        if (task.isSuccessful) {
            val report = task.result as CrashReport
            report.contents
            Log.isLoggable("FirebaseCrashlytics", 3)

            val file: File = report.file

            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.path
            }
            success = true
        } else {
            task.exception

            success = false
        }

        return success
    }

    override fun evaluate(input: Double): Double {
        return when (type) {
            TYPE_CLAMPED -> {
                this.target as ClampedFunction

                // The input is clamped to [min, max] before the inner function sees it.
                target.inner.evaluate(input.coerceIn(target.min.toDouble(), target.max.toDouble()))
            }
            else -> {
                this.target as PowerFunction

                // An input equal to the threshold takes the power curve; only inputs below it use
                // the linear slope.
                if (input >= target.threshold) {
                    (target.offset + target.scale * input).pow(target.exponent)
                } else {
                    target.slope * input
                }
            }
        }
    }

    fun refreshFeedCard() {
        this.target as BaseFeedCardView

        BaseFeedCardView.b(target)
    }

    /**
     * Each method sends every type its own when does not match to its else case, so one number
     * means different things per method. For example, type 0 reaching handleResult expects an
     * Application target.
     */
    companion object {
        @JvmStatic
        private val TYPE_CLAMPED = 0

        @JvmStatic
        private val TYPE_SYNCHRONOUS = 5

        @JvmStatic
        private val TYPE_DELIVER_METRICS = 8

        @JvmStatic
        private val TYPE_LOGIN_ERROR = 12

        @JvmStatic
        private val TYPE_BASKET = 13

        @JvmStatic
        private val TYPE_VOUCHER = 14

        @JvmStatic
        private val TYPE_MENU = 15

        @JvmStatic
        private val TYPE_ORDERS = 17

        @JvmStatic
        private val TYPE_PAYMENT_CONFIGURATION = 19
    }
}
