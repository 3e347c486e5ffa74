package app.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Because VH is out, a factory of a subtype can be used where a factory of RecyclerView.ViewHolder
 * is expected.
 */
interface ViewHolderFactory<out VH: RecyclerView.ViewHolder> {
    /**
     * Create a new VH instance
     *
     * @param parent the parent to attach it to
     * @return the created viewHolder
     */
    fun createViewHolder(parent: ViewGroup): VH
}
