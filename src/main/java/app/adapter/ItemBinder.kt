package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Marks a row that binds its data into holders of type VH.
 */
interface ItemBinder<VH : RecyclerView.ViewHolder>
