package app.dispatch

import android.app.PendingIntent
import android.content.IntentSender
import android.graphics.ColorSpace
import android.util.Log

import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.core.os.CancellationSignal
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalnono.activities.vendorsearch.VendorSearchActivity

import app.menu.MenuView
import app.basket2.CheckoutPresenter as BasketPresenter
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.openapitools.client.model.APIBasket

/**
 * Shared callback for several listener interfaces; [kind] selects the behaviour
 * where one method serves more than one caller, and [target] holds the bound object.
 */
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Double) -> Double,
    CancellationSignal.OnCancelListener,
    Continuation<Any?, Any?>,
    Consumer<Any?>,
    OnFailureListener {

    override fun onCancel() {
        // A cancelled operation cancels the signal of the effect it runs.
        val info = target as CancellationSignal
        info.cancel()
    }

    override fun accept(value: Any?) {
        // Kind 9 pushes a basket into the holder. Every other kind refreshes the listing unless
        // refreshes are globally suppressed.
        when (kind) {
            9 -> {
                val holder = target as MenuView
                val basket = value as APIBasket?
                holder.basket.value = basket
            }
            else -> {
                val fragment = target as BasketPresenter
                if (!BasketPresenter.isBasketRequestPending()) {
                    fragment.resetViews()
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    override fun invoke(x: Double): Double {
        return when (kind) {
            0 -> {
                val space = target as ColorSpace
                (space as ColorSpace.Rgb).eotf.applyAsDouble(x)
            }
            1 -> {
                val rgb = target as Rgb
                // The space's OETF clamps the result to [min, max], so callers never see values
                // outside the space's range.
                rgb.oetf(x)
            }
            else -> {
                val params = target as TransferParameters
                val e = params.d
                val d = params.c
                // Inverse of a two-segment curve. Inputs at or above d·c use the power segment;
                // below it, the linear segment runs. For example, with c = 2, d = 0.5 and f = 0, x
                // = 0.1 is under the threshold 1.0 and maps to 0.05.
                if (x >= e * d) (Math.pow(x - params.e, 1.0 / params.gamma) - params.b) / params.a else (x - params.f) / d
            }
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as VendorSearchActivity
        if (e is ResolvableApiException) {
            try {
                val resolution: PendingIntent? = e.status.resolution
                if (resolution != null) {
                    // 21345 is the request code the activity receives back in onActivityResult.
                    activity.startIntentSenderForResult(resolution.intentSender, 21345, null, 0, 0, 0)
                }
                // This runs even after a resolution was launched. If sending the intent throws,
                // this line is skipped and the exception is swallowed.
                activity.vendorListFragment?.onLocationSettingsFailed()
            } catch (e1: IntentSender.SendIntentException) {
            }
        } else {
            activity.vendorListFragment?.onLocationSettingsFailed()
        }
    }
}
