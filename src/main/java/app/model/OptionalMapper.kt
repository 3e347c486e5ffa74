package app.model

import java.util.Optional
import java.util.function.Function

/**
 * Adapts a lambda for Optional.flatMap; it must return an Optional or null, and null is handed on
 * as an empty Optional (flatMap itself refuses null).
 */
class OptionalMapper(private val mapping: (Any?) -> Any?) : Function<Any?, Optional<Any?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Optional<Any?>? {
        return (mapping(t) ?: Optional.empty<Any?>()) as Optional<Any?>?
    }
}
