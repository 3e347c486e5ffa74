/*
 * Turns JSON into payment method details and maps errors, and its companion holds the color,
 * lifecycle, feature and result helpers. Parsing reads the JSON "object" field and hands the
 * object to the matching card, source or bank account parser. blendColors decodes each sRGB
 * channel with toLinear, mixes the two colors, and encodes the result back with fromLinear.
 * lifecycleScope keeps one coroutine scope per Lifecycle in that lifecycle's shared atomic
 * reference, and concurrent callers end up with the same instance. sharedHelper is the only
 * mutable state, and nothing here reads it.
 */
package app.payment.parse

import android.content.res.TypedArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.internal.ApiExceptionUtil
import app.payment.BankAccountPaymentMethod
import app.payment.CardPaymentMethod
import app.payment.PaymentMethodDetails
import app.util.SdkConfig
import cleanup.Clearable
import com.ralrarex.approovsdk.y_2
import com.google.android.gms.common.api.Status
import feature.ApiFeature
import feature.SupportedFeature
import handler.ErrorHandler
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogHolder
import model.Parcelable2
import org.json.JSONObject
import parser.JsonParser
import tasks.ResultSink
import java.util.HashSet

class ApiUtils : JsonParser<Parcelable2>, ErrorHandler, Clearable {
    /**
     * Returns null when the "object" value is missing or not one of the three kinds that
     * parsePaymentMethod handles.
     */
    override fun parse(jsonObject: JSONObject): Parcelable2? {
        return ApiUtils.parsePaymentMethod(jsonObject)
    }

    /**
     * Returns the same object after logging an error event; a non-null value that is not a
     * Throwable fails the cast with ClassCastException.
     */
    override fun map(th: Any?): Any? = (th as Throwable?).also {
        LogHolder.shared.onError()
    }

    override fun clear() {
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmField
        var sharedHelper: SdkConfig? = null

        @JvmStatic
        fun toLinear(
            fl: Float
        ) : Float {
            // This is the standard sRGB decoding curve: inputs up to 0.04045 lie on the straight
            // segment, and larger inputs follow the 2.4 power curve. For example, 0.5 gives (0.555
            // / 1.055)^2.4, about 0.214.
            return if (fl <= 0.04045f) {
                fl / 12.92f
            } else {
                ((fl + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        @JvmStatic
        fun fromLinear(
            fl: Float
        ) : Float {
            // This is the inverse of toLinear. The threshold 0.0031308 is about 0.04045 / 12.92,
            // so both curves switch segments at the same point. For example, 0.214 maps back to
            // about 0.5.
            return if (fl <= 0.0031308f) {
                fl * 12.92f
            } else {
                (Math.pow(fl.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        @JvmStatic
        fun packFloats(
            f1: Float,
            f2: Float
        ) : Long {
            // The mask is needed because toLong sign-extends: f2 = -0.0f (bits 0x80000000) would
            // otherwise fill the upper 32 bits with ones and overwrite f1.
            return ((f1.toBits().toLong() shl 32) or (f2.toBits().toLong() and 4294967295L))
        }

        @JvmStatic
        fun requireAttribute(
            typedArr: TypedArray,
            n: Int
        ) {
            // Throws IllegalArgumentException when index n holds no value.
            require(typedArr.hasValue(n)) {
                "Attribute not defined in set."
            }
        }

        @JvmStatic
        fun isEqual(n1: Int, n2: Int): Boolean {
            return n1 == n2
        }

        @JvmStatic
        fun lifecycleScope (
            lifeDataWrapper: LifecycleOwner
        ) : LifecycleCoroutineScopeImpl {
            val l: Lifecycle =
                lifeDataWrapper.lifecycle

            // This loop repeats only when the compare-and-set fails and another caller's scope is
            // already stored; the next pass then returns that stored scope.
            while (true) {
                val scopeRef = l.internalScopeRef
                val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val parentJob : Job = SupervisorJob()
                val coroutineScope = LifecycleCoroutineScopeImpl(l, parentJob + Dispatchers.Main.immediate)
                do {
                    // Only the first caller to store its scope installs it; a losing caller's
                    // scope is dropped without being launched.
                    if (scopeRef.compareAndSet(null, coroutineScope)) {
                        // attach the new scope to the lifecycle on the main thread
                        coroutineScope.launch(Dispatchers.Main.immediate) {
                            // The observer is registered only if the lifecycle is not DESTROYED;
                            // otherwise the new scope is cancelled at once.
                            if (l.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                                l.addObserver(coroutineScope)
                            } else {
                                coroutineContext.cancel()
                            }
                        }
                        return coroutineScope
                    }
                } while (scopeRef.get() == null)
            }
        }

        @JvmStatic
        fun blendColors(colorValue: Float, color: Int, color2: Int): Int {

            // These shortcuts return an endpoint color exactly, with no rounding through linear
            // space, and they clamp colorValue to the range 0 to 1.
            if (color == color2) {
                return color
            }

            if (colorValue <= 0f) {
                return color
            }

            if (colorValue >= 1f) {
                return color2
            }

            // Alpha is scaled to 0..1 but not linearized; only R, G and B are converted through
            // toLinear.
            val startA = ((color shr 24) and 0xff) / 255.0f
            val startR = toLinear(((color shr 16) and 0xff) / 255.0f)
            val startG = toLinear(((color shr 8) and 0xff) / 255.0f)
            val startB = toLinear((color and 0xff) / 255.0f)

            val endA = ((color2 shr 24) and 0xff) / 255.0f
            val endR = toLinear(((color2 shr 16) and 0xff) / 255.0f)
            val endG = toLinear(((color2 shr 8) and 0xff) / 255.0f)
            val endB = toLinear((color2 and 0xff) / 255.0f)

            // interpolate in linear space
            var a = y_2.a(endA, startA, colorValue, startA)
            var r = y_2.a(endR, startR, colorValue, startR)
            var g = y_2.a(endG, startG, colorValue, startG)
            var b = y_2.a(endB, startB, colorValue, startB)

            // back to sRGB
            r = fromLinear(r) * 255.0f
            g = fromLinear(g) * 255.0f
            b = fromLinear(b) * 255.0f
            // Each channel is rounded back into the 0..255 range and packed as ARGB in the order
            // alpha, red, green, blue.
            return (Math.round(a * 255.0f) shl 24) or (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or Math.round(b)
        }

        @JvmStatic
        fun isFeatureSupported (
            feature: String
        ): Boolean {
            // The feature name is compared exactly with equals against each ApiFeature's
            // featureName.
            val allFeatureGroup = ApiFeature.values()
            var featureSet = HashSet<ApiFeature>()
            for (i in allFeatureGroup) {
                featureSet.add(i)
            }

            val matching = HashSet<SupportedFeature>()

            for (feat  in featureSet) {
                if (feat.featureName().equals(feature)) {
                    matching.add(feat)
                }
            }

            // An unknown name throws instead of returning false, so callers must pass a name that
            // some ApiFeature defines.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $feature")
            }

            // The result is true if any matching feature reports isSupported.
            for (feat in matching) {
                if (feat.isSupported) {
                    return true
                }
            }

            return false
        }

        /**
         * For "card" and "source", null from the sub-parser is passed through as null.
         */
        @JvmStatic
        fun parsePaymentMethod (
            json: JSONObject
        ) : PaymentMethodDetails? = when (JsonUtils.optString("object", json)){
            "card" -> {
                VendorSearchPresenter.fromJson(json)?.let {
                    CardPaymentMethod(it)
                }
            }
            "source" -> {
                SourceParser.fromJson(json)?.let {
                    com.stripe.android.model.a_2(it)
                }
            }
            "bank_account" -> {
                // A bank_account object is always wrapped, even when BankAccountParser returns
                // null.
                BankAccountPaymentMethod(
                    BankAccountParser.fromJson(json)
                )
            }
            else -> null
        }

        @JvmStatic
        fun notifyResult(
            status: Status,
            objResult: Any?,
            apiDetails: ResultSink
        ) {
            // Status codes of zero or below are treated as success; a positive code is turned into
            // an exception with ApiExceptionUtil.fromStatus.
            if (status.statusCode <= 0) {
                apiDetails.setResult(objResult)
            } else apiDetails.setException(ApiExceptionUtil.fromStatus(status))
        }
    }
}
