/*
 * Routes calls from five unrelated callback interfaces through one class, where a type code fixed
 * at construction picks the work done on target. accept and invoke switch on type and cast target
 * and the argument to what the chosen branch needs, so a mismatched pair fails with
 * ClassCastException at the cast. get switches on type in the same way to handle payment
 * configuration. onCommitContent and onCardUpdate ignore type and only cast target. Several accept
 * branches share state through BasketStore by reading or clearing its current basket.
 */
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
import app.basket.BasketStore
import app.basket2.CheckoutPresenter
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.menu.MenuPresenter
import app.model.RequestFailure
import app.menu2.MenuPresenter as MenuPresenter2
import io.reactivex.functions.Consumer
import com.stripe.android.PaymentConfiguration
import com.braze.Braze
import com.braze.models.cards.ICardListener
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.feed.view.BaseFeedCardView
import login.LoginErrorHandler
import login.LoginPresenter
import orders.ui.OrdersPresenter
import orders.ui.OrdersSubscriber
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorSearchResult
import java.io.File
import java.util.HashSet
import java.util.function.Supplier
import kotlin.math.pow

/**
 * Shared implementation of several callback interfaces: [type] selects the handler,
 * [target] is the object that handler works on.
 */
class PendingCallback(@JvmField val type: Int, @JvmField val target: Any?) :
    (Double) -> Double,
    InputConnectionCompat.OnCommitContentListener,
    ICardListener,
    Consumer<Any?>,
    Supplier<Any?> {
    /**
     * Each branch starts with bare casts of target and result; besides checking the types, they
     * let the compiler smart-cast both values for the rest of the branch.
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

                if (result != null) {
                    // A null vendor also lands here, because its status reads as null and so
                    // differs from ACTIVE.
                    if (result.vendor?.status != APIVendor.StatusEnum.ACTIVE) {
                        if (!target.statusMessageShown) {
                            target.showMessage("${result.vendor?.name} is currently offline. You can look at the menu but can't add any items until they are back online.")

                            // Only show the message once
                            target.statusMessageShown = true
                        }

                        // The vendor's stored basket is cleared on every inactive result, even
                        // after the message was shown, so nothing stays in the basket while the
                        // vendor is offline.
                        BasketStore.repository.clearVendorBasket(result.vendor?.guid)
                        BasketStore.basket = null
                    } else if (!result.anyOpen) {
                        if (!target.statusMessageShown) {
                            val openTime = result.vendor?.soonestOpeningTimeTodayDate

                            // formatted stays null when there is no opening time today, which
                            // selects the closed-for-the-rest-of-the-day text below.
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

                // Offers are fetched only when a basket with an id exists, but the progress
                // indicator is shown either way.
                val basketId = BasketStore.basket?.id
                if (basketId != null) {
                    BasketStore.repository.fetchVendorOffers(basketId, result, CheckoutPresenter.BasketFetchObserver())
                }
                target.checkoutView?.showProgress()
            }
            TYPE_MENU -> {
                this.target as MenuPresenter2
                (result as APIVendorSearchResult?)

                // A set rootCategory takes priority: the view shows its empty state even when a
                // vendor result has arrived.
                if (target.rootCategory != null) {
                    target.view?.showEmpty()
                } else if (result != null) {
                    target.view?.showVendorResult(result)
                }
            }
            TYPE_ORDERS -> {
                this.target as OrdersPresenter
                (result as APIOrder?)

                // The order result is not read, and each call registers a new OrdersSubscriber.
                BasketStore.repository.setNotificationHandler(OrdersSubscriber(target))
            }
            else -> {
                // Any type without its own branch, TYPE_CLAMPED included, ends up here and must be
                // paired with an Application target.
                this.target as Application
                (result as APIBasket?)

                val appContext = target
                val id = result?.id

                // The event is logged only for a result that has an id and a version of exactly 1;
                // later versions of the same basket log nothing.
                if (id != null && result?.version == 1L) {
                    // Track the basket creation
                    Braze.getInstance(appContext.applicationContext).logCustomEvent("basket_created", BrazeProperties().addProperty("basket_id", id))

                }
            }
        }
    }

    /**
     * Types other than TYPE_PAYMENT_CONFIGURATION expect a supplier target and pass on what it gives.
     */
    override fun get(): Any? {
        return when (type) {
            // Passes on the publishable key read from the supplied PaymentConfiguration instead of
            // passing on the configuration itself.
            TYPE_PAYMENT_CONFIGURATION -> {
                ((target as Supplier<*>).get() as PaymentConfiguration).publishableKey
            }
            else -> {
                (target as Supplier<*>).get()
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var opts = opts
        val targetView = target as View

        // Flag 1 asks for a read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                // If the URI permission couldn't be granted, abort and return false.
                return false
            }
            // The Bundle is copied so the caller's opts is left unchanged, and the unwrapped
            // content info is stored under the androidx key so the receiver can reach it.
            val inputContentInfoUri = inputContentInfo.unwrap() as Parcelable?
            if (opts == null) opts = Bundle() else opts = Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoUri)
        }
        // The clip carries the content's description and a single item holding its content URI.
        val result = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )

        val entrypointInfoBuilder: ContentInfoCompat.Builder

        // Source 2: content committed by an input method
        if (Build.VERSION.SDK_INT >= 31) {
            entrypointInfoBuilder = ContentInfoCompat.Builder(result, 2)
        } else {
            // Below API 31 the clip and source are set again on the builder after it is
            // constructed; the payload still ends up with the same clip and source 2.
            val compatBuilder = ContentInfoCompat.Builder(result, 2)
            entrypointInfoBuilder = compatBuilder
            compatBuilder.setClip(result)
            compatBuilder.setSource(2)
        }

        // The link URI and the extras, extended above when a read permission was granted, travel
        // with the payload.
        entrypointInfoBuilder.setLinkUri(inputContentInfo.linkUri)
        entrypointInfoBuilder.setExtras(opts)
        val payload = entrypointInfoBuilder.build()
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken and the commit reports true.
        return ViewCompat.performReceiveContent(targetView, payload) == null
    }

    override fun invoke(input: Double): Double {
        return when (type) {
            TYPE_CLAMPED -> {
                this.target as Rgb

                // The space's EOTF clamps the input to [min, max] before the transfer function sees it.
                target.eotf(input)
            }
            else -> {
                this.target as TransferParameters

                // An input equal to the threshold d takes the power curve; only inputs below it use
                // the linear slope c.
                if (input >= target.d) {
                    (target.b + target.a * input).pow(target.gamma)
                } else {
                    // For example, with a = 1, b = 0, gamma = 2, d = 0.1 and c = 0.5, an input of
                    // 0.5 gives 0.25 and an input of 0.05 gives 0.025.
                    target.c * input
                }
            }
        }
    }

    /**
     * Ignores type; target must be a BaseFeedCardView, or the cast throws.
     */
    override fun onCardUpdate() {
        this.target as BaseFeedCardView<*>

        // The card view redraws its viewed indicator for the updated card.
        target.setCardViewedIndicator(target.imageSwitcher, target.card)
    }

    /**
     * Type codes passed to the constructor; accept, invoke and get compare type against them, and
     * any code with no matching branch falls to that method's else case.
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
