/*
 * An ItemModel that also hands out its backing list through getItemList.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

interface ArrayItemAdapter<VH: RecyclerView.ViewHolder>: ItemModel<VH> {
    fun getItemList(): ArrayList<*>
}
