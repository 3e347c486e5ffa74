/*
 * Binds each option of one APIOptionCategory to a row, with a checkbox for CHECKBOX categories and
 * a radio button otherwise. Each row's checked state comes from the OptionSelectionView's
 * selectedIds. Prices are shown as signed differences and hidden when null or zero. A click goes
 * through the holder's onOptionClick callback to onOptionClicked, which toggles the control,
 * refreshes the other rows when the position is selectable, and tells the selection view about the
 * change for radio rows only. The adapter never edits selectedIds itself, so rows show whatever
 * set the selection view holds when they are bound.
 */
package optionselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.CurrencyUtils
import app.ui.binding.OptionRowBinding
import com.jalnono.R
import org.openapitools.client.model.APIOption
import org.openapitools.client.model.APIOptionCategory

class OptionAdapter(private val category: APIOptionCategory, private val selectionView: OptionSelectionView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //region Companion
    companion object {
        /**
         * Toggles the control only while it still matches the stored selection. For example, an
         * unselected option with an unchecked box toggles to checked, but a box that already
         * differs from selectedIds is left alone.
         */
        private fun onOptionClicked(adapter: OptionAdapter, option: APIOption, isCheckbox: Boolean, holder: OptionViewHolder, position: Int) {
            val selectionView = adapter.selectionView
            val isSelected = selectionView.selectedIds.contains(option.id)
            val binding = holder.binding
            if (isCheckbox) {
                if (binding.checkbox.isChecked == isSelected) {
                    binding.checkbox.toggle()
                }
            } else {
                if (binding.radioButton.isChecked == isSelected) {
                    binding.radioButton.toggle()
                }
            }
            // Rebinds every row except the clicked one, so rows greyed out or restored by the
            // maxSelected check pick up the new count.
            if (selectionView.isSelectable(position)) {
                // Position 0 has no rows before it, so the first range is skipped there.
                if (position > 0) {
                    adapter.notifyItemRangeChanged(0, position)
                }
                if (position + 1 < adapter.itemCount) {
                    adapter.notifyItemRangeChanged(position + 1, adapter.itemCount)
                }
            }
            // Checkbox clicks make no notification here; only the range refresh above reacts to
            // them.
            if (!isCheckbox) {
                selectionView.notifySelectionChanged()
            }
        }
    }
    // endregion Companion

    // region RecyclerView.ViewHolder
    override fun getItemCount(): Int {
        // A null options list yields zero rows.
        return category.options?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OptionViewHolder
        // A null entry returns before any view is touched, so a recycled row keeps its previous
        // content.
        val option = category.options!![position] ?: return
        /*
         Option Title
          */
        val binding = viewHolder.binding
        val title = binding.optionName
        title.text = option.name
        // Reset on every bind because the maxSelected branch below may have greyed this recycled
        // row.
        title.setTextColor(title.resources.getColor(R.color.dark_text, null))
        /*
         Option Price
          */
        val price = binding.optionPriceDifference
        var formattedPrice: String? = null
        // Hidden by default so a recycled row never keeps an earlier price.
        price.visibility = View.GONE
        val optionPrice = option.price
        if (optionPrice != null) {
            // For example, 2.5 shows "+ " before formatCurrency(2.5), while -2.5 shows "- " before
            // the formatted value with its first character dropped.
            formattedPrice = if (optionPrice == 0.0) {
                null
            } else if (optionPrice > 0) {
                "+ " + CurrencyUtils.formatCurrency(optionPrice)
            } else {
                "- " + CurrencyUtils.formatCurrency(optionPrice).substring(1)
            }
            if (formattedPrice != null) {
                price.text = formattedPrice
                price.visibility = View.VISIBLE
                price.setTextColor(
                    price.resources.getColor(
                        R.color.dark_text,
                        null
                    )
                )
            }
        }
        /*
         Option Settings
          */
        val isCheckbox = category.type == APIOptionCategory.TypeEnum.CHECKBOX
        val selected = selectionView.selectedIds
        val isSelected = selected.contains(option.id)
        val selectedCount = selected.size
        val radioButton: RadioButton = binding.radioButton
        val checkBox: CheckBox = binding.checkbox
        if (isCheckbox) {
            val maxSelectable = category.maxSelected
            // Set again on each bind because the limit branch may have replaced a recycled row's
            // background with plain white.
            viewHolder.itemView.setBackgroundResource(R.drawable.row_enabled_ripple_effect)
            radioButton.visibility = View.GONE
            checkBox.isChecked = isSelected
            checkBox.visibility = View.VISIBLE
            // Greys out only unselected rows once the count reaches the limit. For example, with
            // maxSelected 2 and two ids selected, every other row hides its checkbox while the two
            // selected rows stay normal.
            if (!isSelected && maxSelectable != null && selectedCount >= maxSelectable) {
                price.setTextColor(price.resources.getColor(R.color.grey_lightish, null))
                title.setTextColor(title.resources.getColor(R.color.grey_lightish, null))
                checkBox.visibility = View.GONE
                val root = binding.root
                root.setBackgroundColor(root.resources.getColor(R.color.white, null))
            }
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.row_enabled_ripple_effect)
            checkBox.visibility = View.GONE
            radioButton.isChecked = isSelected
            radioButton.visibility = View.VISIBLE
        }
        // Reassigned on every bind so a recycled holder routes clicks to its current option; the
        // position comes from the holder.
        viewHolder.onOptionClick = { pos: Int ->
            onOptionClicked(
                adapter = this,
                option = option,
                isCheckbox = isCheckbox,
                holder = viewHolder,
                position = pos
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_option_selection, parent, false)
        // Required views are looked up in order; the first missing one fails the bind.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox)
            ?: missingView(R.id.checkbox)
        // Checked only for presence; the divider is not passed into the binding.
        ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: missingView(R.id.divider)
        val inputContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.input_widget_container)
            ?: missingView(R.id.input_widget_container)
        val optionName = ViewBindings.findChildViewById<TextView>(view, R.id.option_name)
            ?: missingView(R.id.option_name)
        val optionPriceDifference = ViewBindings.findChildViewById<TextView>(view, R.id.option_price_difference)
            ?: missingView(R.id.option_price_difference)
        val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_button)
            ?: missingView(R.id.radio_button)
        // The root cast requires the row layout's top-level view to be a ConstraintLayout.
        return OptionViewHolder(
            OptionRowBinding(
                /* root = */ view as ConstraintLayout,
                /* checkbox = */ checkbox,
                /* inputContainer = */ inputContainer,
                /* optionName = */ optionName,
                /* optionPriceDifference = */ optionPriceDifference,
                /* radioButton = */ radioButton
            )
        )
    }
    // endregion RecyclerView.ViewHolder
}
