/*
 * A ModelAdapter whose models are already items, mapped through ITEM_EXTRACTOR cast to Item.
 */
package fastadapter

import adapter.ItemExtractorHolder
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemModel

@Suppress("UNCHECKED_CAST")
class DefaultItemAdapter<Item : ItemModel<out RecyclerView.ViewHolder>> :
    ModelAdapter<Item, Item>(ItemExtractorHolder.ITEM_EXTRACTOR as (element: Item) -> Item?)
