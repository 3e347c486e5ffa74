/*
 * Adapts a one-argument function to a lifecycle Observer, passing every changed value straight to
 * the function.
 */
package app.vendorsearch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer wrapper for functional callbacks
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) {
        function.invoke(any)
    }

    /**
     * Equality and hash code follow the wrapped function, so two wrappers of one function are
     * equal.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> &&
               obj is FunctionAdapter &&
               function == obj.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
