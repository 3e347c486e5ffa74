/*
 * Adapts a boolean function to a Java Predicate; test returns the function's result for the value
 * whatever the type is.
 */
package app.vendorsearch

import java.util.function.Predicate

/**
 * Predicate wrapper for filtering
 */
class PredicateWrapper(private val type: Int, private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(any: Any?): Boolean {
        return when (type) {
            0 -> function.invoke(any)
            1 -> function.invoke(any)
            else -> function.invoke(any)
        }
    }
}
