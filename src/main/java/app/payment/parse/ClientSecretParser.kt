/*
 * Builds a FinancialConnectionsSession from the optional "client_secret" and "id" JSON fields. As
 * an RxJava Function, it passes its input through cast to Disposable and logs a value event. The
 * companion adds a binary search over Compose lazy-layout intervals and a name lookup for text
 * overflow codes.
 */
package app.payment.parse

import app.payment.FinancialConnectionsSession
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.MutableVector
import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.StripeModel
import com.stripe.android.core.model.parsers.ModelJsonParser
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import logging.LogHolder
import org.json.JSONObject

class ClientSecretParser : ModelJsonParser<StripeModel>, Function<Any?, Any?> {
    override fun parse(json: JSONObject): StripeModel? {
        return FinancialConnectionsSession(
            clientSecret = StripeJsonUtils.optString(json, FIELD_CLIENT_SECRET),
            id = StripeJsonUtils.optString(json, FIELD_ID)
        )
    }

    /**
     * A non-null input that is not a Disposable throws ClassCastException.
     */
    override fun apply(result: Any?): Any? {
        val disposable = result as Disposable?
        LogHolder.shared.onValue()
        return disposable
    }

    companion object {
        private const val FIELD_CLIENT_SECRET = "client_secret"
        private const val FIELD_ID = "id"

        // binary search for the interval whose start index covers the given index
        @JvmStatic
        @OptIn(ExperimentalFoundationApi::class)
        fun findIntervalIndex(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
            // The search expects startIndex values in ascending order and returns the last
            // interval whose start is at most index; an empty vector returns 0.
            var high = intervals.size - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val start = intervals[mid].startIndex
                if (start != index) {
                    if (start >= index) {
                        high = mid - 1
                        continue
                    }
                    // Worked example with starts [0, 5, 10] and index 7: mid=1 has start 5 < 7, so
                    // low becomes 2. Because 7 < 10, the loop breaks with low set back to 1.
                    low = mid + 1
                    if (index >= intervals[low].startIndex) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        @JvmStatic
        fun isEqual(value: Int, other: Int): Boolean {
            return value == other
        }

        @JvmStatic
        fun textOverflowName(value: Int): String {
            // Any value other than 1, 2 or 3 gives "Invalid".
            return when {
                isEqual(value, 1) -> "Clip"
                isEqual(value, 2) -> "Ellipsis"
                isEqual(value, 3) -> "Visible"
                else -> "Invalid"
            }
        }
    }
}
