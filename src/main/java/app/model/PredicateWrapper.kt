/*
 * Adapts a Kotlin Boolean function to java.util.function.Predicate for use in stream filters.
 */
package app.model

import java.util.function.Predicate

class PredicateWrapper(private val matcher: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return matcher(t)
    }
}
