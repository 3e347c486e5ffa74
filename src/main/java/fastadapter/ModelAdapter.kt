package fastadapter

import adapter.ItemList
import adapter.ItemListBase
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AbstractAdapter
import app.adapter.IModelAdapter
import com.mikepenz.fastadapter.IIdDistributor
import app.adapter.ItemAdapter
import app.adapter.ItemModel
import app.adapter.ItemAdapter2

/**
 * Maps models to items through modelMapper, dropping models mapped to null, and places them after
 * items counted before its order.
 */
@Suppress("UNCHECKED_CAST")
open class ModelAdapter<Model, Item : ItemModel<out RecyclerView.ViewHolder>>(modelMapper: (Model) -> Item?) :
    AbstractAdapter<Item>(), IModelAdapter<Model, Item> {
    @JvmField
    var enabled = true

    /**
     * Starts empty, backed by its own ArrayList.
     */
    val itemList: ItemAdapter2<Item> = ItemList<Item>().also { it.items = ArrayList() }
    var mIdDistributor: IIdDistributor<Item> = IIdDistributor.DEFAULT as IIdDistributor<Item>
    val filter: ModelFilter<Model, Item>

    val useIdentity = true
    val modelMapper: (Model) -> Item?

    init {
        order = -1

        this.modelMapper = modelMapper
        filter = ModelFilter(this)
    }

    /**
     * adds the items to this adapter at the given position
     *
     * @param position the position where the items should be added
     * @param items    the items which should be set
     * @return this adapter to allow chaining
     */
    override fun addAt(position: Int, items: List<Item>): ModelAdapter<Model, Item> {
        // Identifiers are assigned even for an empty list; only the insertion is skipped then.
        if (useIdentity) {
            mIdDistributor.checkIds(items)
        }
        if (items.isNotEmpty()) {
            val adapter = adapter
            val relativeInfo = if (adapter == null) {
                0
            } else {
                // Offset of this adapter's first item in the combined list; 0 while unattached.
                adapter.getPreItemCountByOrder(order)
            }
            itemList.replaceItems(position, relativeInfo, items)
        }
        return this
    }

    override fun moveItem(fromPosition: Int, toPosition: Int): ModelAdapter<Model, Item> {
        var preItemCount = 0
        val adapter = adapter
        // With an attached, non-empty adapter the offset is the size key found by floorIndex for
        // fromPosition; otherwise 0.
        if (adapter != null && adapter.itemCount != 0) {
            preItemCount =
                adapter.getPreItemCount(fromPosition)
        }
        itemList.moveItem(fromPosition, toPosition, preItemCount)
        return this
    }

    override fun getItemCount(): Int {
        // A disabled adapter reports no items while keeping its list.
        return if (enabled) {
            itemList.size()
        } else {
            0
        }
    }

    /**
     * Throws when the store yields null for this position.
     */
    override fun getItem(position: Int): Item {
        return itemList.get(position)
            ?: // on a normal ModelAdapter null is not allowed
            throw RuntimeException("A normal ModelAdapter does not allow null items.")
    }

    override fun setItemManager(adapter: ItemAdapter<Item>) {
        // Only stores deriving from ItemListBase are told about the adapter.
        if (itemList is ItemListBase<*>) {
            (itemList as ItemListBase<Item>).adapter = adapter
        }
        this.adapter = adapter
    }

    /**
     * sets the internal items of this adapter, overwriting the previous values
     *
     * @param items the items which should be set
     */
    fun setItems(vararg items: Model) {
        // Models mapped to null are dropped, so fewer items than models can be set.
        val mappedItems = mapModels(items.toMutableList())
        if (useIdentity) {
            mIdDistributor.checkIds(mappedItems)
        }
        adapter ?.also {
            val relativeInfo = it.getPreItemCountByOrder(order)
            itemList.setItemsAt(relativeInfo, mappedItems)
        } ?: itemList.setItemsAt(0, mappedItems)
    }

    fun mapModels(items: List<Model>): ArrayList<Item> {
        val resultItems = ArrayList<Item>()
        for (model in items) {
            modelMapper.invoke(model)?.apply {
                resultItems.add(this)
            }
        }
        return resultItems
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Stable ids follow the enabled flag; refreshAll redraws because the count switches
        // between 0 and the full size.
        itemList.setHasStableIds(enabled)
        adapter ?.notifyAdapterDataSetChanged()
    }

    /**
     * sets the internal items of this adapter
     *
     * @param items           the items which should be set
     * @param resetTextFilter `true` to reset a previously set filter, `false` to keep it.
     */
    fun setNewItems(items: List<Item>, resetTextFilter: Boolean) {
        if (useIdentity) {
            mIdDistributor.checkIds(items)
        }
        // The reset's results are not published; the call only resets the filter's own state.
        if (resetTextFilter && filter.constraint != null) {
            // reset the filter if one is defined
            filter.performFiltering(null)
        }
        adapter ?.apply {
            // Extensions hear of the new items before the store is replaced.
            for (value in extensions) {
                value.set(items, resetTextFilter)
            }
        }
        itemList.insertItems(
            items,
            adapter ?.getPreItemCountByOrder(order) ?: 0
        )
    }

}
