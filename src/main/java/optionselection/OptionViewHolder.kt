/*
 * The holder becomes the row's click listener once, in init, and reads the position only when the
 * row is tapped, so the position stays right after items move.
 */
package optionselection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionRowBinding

/**
 * One option row. A tap on the row hands its current position to onOptionClick, which
 * OptionAdapter sets on every bind.
 */
class OptionViewHolder(val binding: OptionRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var onOptionClick: ((Int) -> Unit)? = null

    init {
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // While the row is not bound or is being removed this is RecyclerView.NO_POSITION (-1),
        // and that value is passed on unchanged.
        onOptionClick?.invoke(bindingAdapterPosition)
    }
}
