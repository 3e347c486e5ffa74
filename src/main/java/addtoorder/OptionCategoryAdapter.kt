/*
 * Fills one row per option category of a menu item, showing the category name with any fixed
 * option price, the net cost of the options picked in it, and a summary of the picks. Picks live
 * in the view model's map from category id to a set of option ids, and binding a row first adds an
 * empty set for a category that has none. The category type decides the row's state: RADIO and
 * SELECT are single-choice, CHECKBOX is multi-choice, and UNSELECTABLE rows only list their
 * options and take no clicks. Clicks on the other rows send the row position to the shared
 * clickListener.
 */
package addtoorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.OptionCategoryHeaderBinding
import bindings.RowListOptionCategoriesBinding
import app.color.DispatchingCallback
import com.jalnono.R
import app.model.CurrencyUtils
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIOptionCategory
import util.ViewFinder
import java.util.LinkedHashSet
import java.util.stream.Collectors

class OptionCategoryAdapter(val menuItem: APIMenuItem, val viewModel: OptionsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One instance shared by every row; OptionRowClickListener passes it the clicked row's
     * position.
     */
    val clickListener = DispatchingCallback(13, this)

    /**
     * No rows when the item has no option categories.
     */
    override fun getItemCount() = menuItem.optionCategories?.size ?: 0

    /**
     * Only one row layout is used, so viewType is ignored; each lookup records its id before
     * searching, so a failure drops out of the nesting to the throw below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_option_categories, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.chevron
        val chevron = ViewFinder.findChildViewById<ImageView>(view, R.id.chevron)
        if (chevron != null) {
            missingId = R.id.option_category_header
            val headerView = ViewFinder.findChildViewById<View>(view, R.id.option_category_header)
            if (headerView != null) {
                // The header is an included layout, bound through its own binding class.
                val header = OptionCategoryHeaderBinding.bind(headerView)
                missingId = R.id.option_price_difference
                val optionPriceDifference = ViewFinder.findChildViewById<TextView>(view, R.id.option_price_difference)
                if (optionPriceDifference != null) {
                    missingId = R.id.option_selection_text
                    val optionSelectionText = ViewFinder.findChildViewById<TextView>(view, R.id.option_selection_text)
                    if (optionSelectionText != null) {
                        missingId = R.id.single_option_selection_container
                        val container = ViewFinder.findChildViewById<ConstraintLayout>(
                            view,
                            R.id.single_option_selection_container
                        )
                        if (container != null) {
                            // Reached only when every lookup succeeded; the row root must be a
                            // ConstraintLayout for this cast.
                            return ButtonContainerViewHolder(
                                RowListOptionCategoriesBinding(
                                    view as ConstraintLayout,
                                    chevron,
                                    header,
                                    optionPriceDifference,
                                    optionSelectionText,
                                    container
                                )
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ButtonContainerViewHolder).apply {
            // Both !! operators throw if the category list or the category id is null;
            // getItemCount is 0 for a null list, so only a missing id can fail here.
            val optionCategory = menuItem.optionCategories!![position]
            val optionCategoryId = optionCategory.id!!
            // Gives the category an empty, insertion-ordered set on first bind, so the lookup
            // below returns a set and first() later means the earliest pick.
            if (!viewModel.selections.containsKey(optionCategoryId)) {
                viewModel.putSelection(optionCategoryId, LinkedHashSet())
            }
            val selectedOptions = viewModel.selections[optionCategory.id]
            var optionPriceDifference = ""
            val consistentOptionPrice = optionCategory.consistentOptionPrice
            if (consistentOptionPrice != null) {
                // A price within ±0.009 counts as zero and adds no suffix, so 0.005 shows just the
                // name; otherwise the sign is rebuilt from the comparisons, so -1.5 gives " (- £"
                // followed by the stripped amount.
                optionPriceDifference = if (!(consistentOptionPrice > 0.009) && !(consistentOptionPrice < -0.009)) {
                    ""
                } else {
                    val isExpense = consistentOptionPrice > 0.009
                    val isRefund = consistentOptionPrice < -0.009
                    // Removes every '-' and '£' from the formatted price, leaving only the
                    // magnitude wherever formatCurrency put the sign or symbol.
                    val amount = Regex("[-£]").replace(
                        CurrencyUtils.formatCurrency(consistentOptionPrice).replace("£", ""),
                        ""
                    )
                    " (${if (isExpense) "+ £$amount" else if (isRefund) "- £$amount" else "£$amount"})"
                }
            }
            (binding.optionCategoryHeader as OptionCategoryHeaderBinding).title.text =
                "${optionCategory.name}$optionPriceDifference"
            // Sum of the prices of this category's selected options; it is null when the category
            // has no options, and a selected option with a null price throws.
            val totalAdditionalCost = optionCategory.options?.filter {
                selectedOptions?.contains(
                    it.id
                ) ?: false
            }?.sumOf { it.price!!.toDouble() }
            binding.optionPriceDifference.apply {
                // A null or zero sum hides the text. A positive sum is shown with "+ "; for a
                // negative one, the first character of the formatted value is cut off and "- " is
                // put in front.
                if (totalAdditionalCost != null && totalAdditionalCost != 0.0) {
                    text = if (totalAdditionalCost == 0.0) {
                        null
                    } else if (totalAdditionalCost > 0) {
                        "+ ${CurrencyUtils.formatCurrency(totalAdditionalCost)}"
                    } else {
                        "- ${CurrencyUtils.formatCurrency(totalAdditionalCost).substring(1)}"
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Hides the selection hint and both the required and selected markers; it is used by
            // the UNSELECTABLE and CHECKBOX rows.
            fun hideSelectionViews() {
                with(binding.optionCategoryHeader as OptionCategoryHeaderBinding) {
                    this.selectionHint.visibility = View.GONE
                    (this.requiredIcon as ImageView).visibility = View.GONE
                    (this.selectedIcon as ImageView).visibility = View.GONE
                    this.requiredIndicator.visibility = View.GONE
                    this.selectedIndicator.visibility = View.GONE
                }
            }

            // Gives the row a ripple background and a click listener that holds the position at
            // bind time, and shows the chevron.
            fun bindRowClick() {
                (binding.singleOptionSelectionContainer as ConstraintLayout).apply {
                    setBackgroundResource(R.drawable.row_enabled_ripple_effect)
                    setOnClickListener(OptionRowClickListener(this@OptionCategoryAdapter, position))
                }
                binding.chevron.visibility = View.VISIBLE
            }

            (binding.singleOptionSelectionContainer as ConstraintLayout).apply {
                // RADIO and SELECT are single-choice: only the first id in the set is looked up.
                if (optionCategory.type == APIOptionCategory.TypeEnum.RADIO ||
                    optionCategory.type == APIOptionCategory.TypeEnum.SELECT
                ) {
                    binding.chevron.visibility = View.VISIBLE
                    bindRowClick()
                    val selectedAdditionalOption =
                        if (selectedOptions.isNullOrEmpty()) null else optionCategory.options?.find {
                            it.id == selectedOptions.first()
                        }
                    if (selectedAdditionalOption == null) {
                        // The required state uses a hard-coded "Choose 1" hint, while the chosen
                        // state below reads R.string.choose_1.
                        binding.optionSelectionText.text = "Selection required"
                        (binding.optionCategoryHeader as OptionCategoryHeaderBinding).apply {
                            selectionHint.text = "Choose 1"
                            selectionHint.visibility = View.VISIBLE
                            (requiredIcon as ImageView).visibility = View.VISIBLE
                            requiredIndicator.visibility = View.VISIBLE
                            (selectedIcon as ImageView).visibility = View.GONE
                            selectedIndicator.visibility = View.GONE
                        }
                    } else {
                        (binding.optionCategoryHeader as OptionCategoryHeaderBinding).apply {
                            selectionHint.text = selectionHint.context.getString(
                                R.string.choose_1
                            )
                            selectionHint.visibility = View.VISIBLE
                            (requiredIcon as ImageView).visibility = View.GONE
                            requiredIndicator.visibility = View.GONE
                            (selectedIcon as ImageView).visibility = View.VISIBLE
                            selectedIndicator.visibility = View.VISIBLE
                        }
                        // Joins the names of every selected option, in the category's option order
                        // rather than pick order.
                        binding.optionSelectionText.text = optionCategory.options?.filter {
                            selectedOptions?.contains(
                                it.id
                            ) ?: false
                        }?.map { it.name }?.stream()?.collect(Collectors.joining(", "))
                    }
                } else if (optionCategory.type == APIOptionCategory.TypeEnum.UNSELECTABLE) {
                    // UNSELECTABLE rows lose their ripple, click listener and chevron, and list
                    // every option's name.
                    hideSelectionViews()
                    background = null
                    setOnClickListener(null)
                    binding.chevron.visibility = View.GONE
                    binding.optionSelectionText.text =
                        optionCategory.options?.map { it.name }?.stream()?.collect(Collectors.joining(", "))
                } else if (optionCategory.type == APIOptionCategory.TypeEnum.CHECKBOX) {
                    hideSelectionViews()
                    bindRowClick()
                    // CHECKBOX allows any number of picks; their names are joined in option order,
                    // and no pick at all shows "Selection optional".
                    val selectedAdditionalOptions = optionCategory.options?.filter { selectedOptions?.contains(it.id) ?: false }
                        ?.map { it.name }
                    binding.optionSelectionText.text = if (selectedAdditionalOptions.isNullOrEmpty()) {
                        "Selection optional"
                    } else {
                        selectedAdditionalOptions.stream().collect(Collectors.joining(", "))
                    }
                }
            }
        }
    }
}
