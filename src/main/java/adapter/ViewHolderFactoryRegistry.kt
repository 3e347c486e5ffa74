/*
 * Keeps view-holder factories in a SparseArray keyed by int; the class adds no other behaviour.
 */
package adapter

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItemVHFactory

class ViewHolderFactoryRegistry<ItemVHFactory: IItemVHFactory<out RecyclerView.ViewHolder>>
{
    val factories = SparseArray<ItemVHFactory>()
}
