/*
 * Adapts a Kotlin function to java.util.function.Function, used with Optional.map for plain
 * values.
 */
package app.model

import java.util.function.Function

class SwitchMapper(private val mapping: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return mapping(t)
    }
}
