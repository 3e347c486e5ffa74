package app.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemBinder
import app.adapter.ItemModel
import app.adapter.Selectable
import app.adapter.ViewHolderFactory

/**
 * Bundles row model, holder creation, binding and selection so one object fully describes a
 * selectable list row.
 */
interface SelectableItemAdapter<VH : RecyclerView.ViewHolder> :
    ItemModel<VH>, ViewHolderFactory<VH>, ItemBinder<VH>, Selectable {

    override fun getItemId() : Long

    fun getItemCount() : Int

    /**
     * Creates the view for this item.
     * @param context context
     * @param parent container view
     */
    fun createView(context: Context, parent: ViewGroup): View
}
