package app.dispatch

import java.util.function.DoubleUnaryOperator

/**
 * Adapts a Kotlin function on doubles to a [DoubleUnaryOperator].
 */
class DoubleUnaryAdapter(val function: (Double) -> Double) : DoubleUnaryOperator {
    override fun applyAsDouble(value: Double): Double {
        // Each call goes straight to the wrapped function with the same value.
        return function.invoke(value)
    }
}
