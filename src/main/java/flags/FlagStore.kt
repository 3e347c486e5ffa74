/*
 * Reads a boolean flag for an adapter from a shared map, false when unset.
 */
package flags

import app.list.SelectableItemAdapter

object FlagStore {
    private val flags = mutableMapOf<Any, Any>()
    fun <T : SelectableItemAdapter<*>> T.isEnabled(): Boolean {
        return flags[this] as? Boolean ?: false
    }
}
