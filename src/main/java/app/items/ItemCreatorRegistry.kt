/*
 * Global registry mapping item classes to their creators.
 */
package app.items

import app.adapter.Item
import app.adapter.ItemModel
import androidx.recyclerview.widget.RecyclerView
import creators.DefaultItemCreator

object ItemCreatorRegistry {
    /**
     * Keyed by viewType; re-registering a type replaces its creator yet keeps its first insertion
     * position.
     */
    val creators: LinkedHashMap<Class<out Item<out ItemModel<out RecyclerView.ViewHolder>>>, ItemCreator<*>> = LinkedHashMap()

    fun register(creator: DefaultItemCreator) {
        creators[creator.viewType] = creator
    }
}
