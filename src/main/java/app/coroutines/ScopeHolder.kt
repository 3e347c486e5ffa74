/*
 * Holds one shared nullable state flow, starting at null, that callers can read or set.
 */
package app.coroutines

import kotlinx.coroutines.flow.MutableStateFlow

object ScopeHolder {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        MutableStateFlow<Any?>(null)
    }
}
