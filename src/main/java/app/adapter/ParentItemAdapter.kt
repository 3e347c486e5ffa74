/*
 * An ItemModel that also declares a getParent call returning nothing.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

interface ParentItemAdapter<VH: RecyclerView.ViewHolder>: ItemModel<VH> {

    fun getParent()
}
