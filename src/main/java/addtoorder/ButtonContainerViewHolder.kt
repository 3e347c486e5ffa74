/*
 * Holds one option-category row and registers itself as the click listener for the row's root
 * view.
 */
package addtoorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.RowListOptionCategoriesBinding

class ButtonContainerViewHolder(val binding: RowListOptionCategoriesBinding) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {
    init {
        binding.root.setOnClickListener(this)
    }

    /**
     * Row clicks reach here and have no effect.
     */
    override fun onClick(v: View) {
    }
}
