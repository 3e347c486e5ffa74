package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/**
 * The list row model of the copied FastAdapter code is FastAdapter's own item (served).
 */
typealias ItemModel<VH> = IItem<VH>
