/*
 * Prices a menu item with its chosen options and fills the product description in the add-to-order
 * drawer, collapsing long text behind an expand control.
 */
package app.model

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.listeners.ClickHandler
import app.ui.binding.AddToOrderDrawerBinding
import org.openapitools.client.model.APIMenuItem

object MenuItemUtils {
    fun calculateTotal(
        quantity: Int,
        item: APIMenuItem,
        selectedOptionsMap: Map<String, Set<String>>
    ): Double? {
        // A quantity below one or a missing item price gives null, not zero.
        if (quantity < 1) return null
        var total = item.price?.toDouble() ?: return null

        selectedOptionsMap.forEach { (categoryId, selectedOptionsSet) ->
            val options = item.optionCategories?.find { it.id == categoryId }?.options
            var optionsPrice = 0.0
            options?.forEach { option ->
                val optionPrice: Number = if (selectedOptionsSet.contains(option.id)) { option.price ?: 0.0 } else { 0.0 }
                optionsPrice += optionPrice.toDouble()
            }
            total += optionsPrice
        }

        // Options are priced per unit, so a 5.0 item with one 1.5 option at quantity 2 gives 13.0.
        return total * quantity
    }

    fun bindProductDescription(binding: AddToOrderDrawerBinding, item: APIMenuItem) {
        val descriptionText = item.description

        binding.productDescription.apply {
            text = descriptionText
            binding.moreDescriptionExpand.apply {
                setOnClickListener(ClickHandler(16, binding))
                // The expand control starts hidden and is shown only if the text must be
                // collapsed.
                visibility = View.GONE
            }

            // Collapse long descriptions once the text has been laid out
            OneShotPreDrawListener.add(this) {
                // The text fits when the description has at most three lines and the name at most
                // two; otherwise both are cut to two lines and the expand control is shown.
                if (lineCount <= 3 && binding.productName.lineCount <= 2) {
                    if (lineCount == 3) {
                        maxLines = 3
                    }
                } else {
                    binding.productName.maxLines = 2
                    maxLines = 2
                    binding.moreDescriptionExpand.visibility = View.VISIBLE
                }
            }
            visibility = View.VISIBLE
        }
    }
}
