package adapter

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import app.adapter.m_2

class ViewHolderFactoryRegistry<ItemVHFactory: m_2<out RecyclerView.ViewHolder>>
{
    /**
     * Factories keyed by int; SparseArray avoids boxing keys as a map would.
     */
    val factories = SparseArray<ItemVHFactory>()
}
