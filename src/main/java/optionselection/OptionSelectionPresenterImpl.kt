package optionselection

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

import app.menu.MenuView

import org.openapitools.client.model.APIOption
import org.openapitools.client.model.APIOptionCategory
import org.openapitools.client.model.APIOptionCategory.TypeEnum

/**
 * Presenter of OptionSelectionFragment. It keeps the options chosen for the
 * current category in the menu's shared state.
 */
class OptionSelectionPresenterImpl : OptionSelectionView {
    /*
        The state shared with the parent menu.
     */
    private var viewModel : MenuView? = null


    private var view : OptionSelectionHost? = null

    private var isSingleSelect = false

    /**
     * The total price of the selected options.
     */
    private val priceTotal = MutableLiveData<Double>(0.0)
    private val submitLabel = MutableLiveData<String?>(null)

    /**
     * With no model, category or stored entry, this returns a fresh empty set. Changes to it only
     * persist through saveOptionSelection.
     */
    override val selectedIds : MutableSet<String>
        get() {
            val category : APIOptionCategory? = viewModel ?.optionCategory

            val idsForCategory = viewModel ?.let { model ->
                category ?.let { currentCategory ->
                    model.currentOptions[currentCategory.id]
                }
            } ?: HashSet<String>()

            return idsForCategory
        }

    /**
     * Logs the exact choice that just got selected by the user.
     */
    private fun logOptionSelected(option : APIOption) {
        viewModel?.getFirebaseAnalytics()?.let { analytics ->
            val bundle = Bundle()
            // Throws if the option has no name.
            bundle.putString("option_selected" , option.name!!)
            analytics.logEvent("select_content" , bundle)
        }
    }

    override fun start() {
        // Re-read from the view on every start. Without an attached view it becomes null.
        viewModel = view ?.let { currentView ->
            return@let currentView.getInputWidget()
        }

        /*
            Setting the non-view-model part of the shared state:
                1. price display
                2. label of the button
                is necessary whenever this thing is opened.
         */
        val item = viewModel ?.firstItem
        val category : APIOptionCategory? = viewModel ?.optionCategory


        // Without an item or category, returns with the short delay and leaves price and label
        // untouched.
        if (item == null || category == null) {
            view ?.goBackToOptionCategories(false)
            return
        }
        val currentCategory = category

        // Remembers that single vs multiple option selection look and act differently.
        when(category.type) {
            TypeEnum.RADIO ,
            TypeEnum.SELECT -> {
                // It's radio in both `TypeEnum.SELECT` and `TypeEnum.RADIO`.
                this.isSingleSelect = true
            }
            TypeEnum.CHECKBOX -> {
                this.isSingleSelect = false
            }

            // UNSELECTABLE and null only log, so isSingleSelect keeps its previous value.
            TypeEnum.UNSELECTABLE -> {
                Log.wtf("f" ,
                        "Option Selection Presenter shown with UNSELECTABLE option category")
            }

            null -> {
                Log.wtf("f" ,
                        "Option Selection Presenter shown with null option category type")
            }
        }

        val choices: List<APIOption>? = currentCategory.options

        val selectedIdsOfCategory = selectedIds
        // Recomputed from scratch, and a missing price counts as 0. Selected options at 1.50 and
        // 0.75 give 2.25. If options are null, the total is set to null.
        priceTotal.setValue(choices ?.filter { option ->
            selectedIdsOfCategory.contains(option.id)
        } ?.sumOf { option ->
            option.price?.toDouble() ?: 0.0
        })

        val zeroChoicesSelected = selectedIdsOfCategory.isEmpty()
        // A null label makes the fragment hide the floating card.
        submitLabel.setValue(if (isSingleSelect) {
            // It's a button that isn't shown, so doesn't need drawing the label
            null
        } else {
            when(zeroChoicesSelected) {
                true -> "Add options"
                false -> "Update options"
            }
        })

        view ?.setCategory(category)
    }

    override val selectionError : MutableLiveData<String?>
        get() {
            return submitLabel
        }

    /**
     * Goes back to the option categories, with the longer delay
     * unless the current category is a checkbox one.
     */
    override fun notifySelectionChanged() {
        // A missing category counts as not checkbox. Checkbox returns use the 50ms delay,
        // everything else 250ms.
        val notifyCheckbox = TypeEnum.CHECKBOX == viewModel ?.optionCategory ?.type

        view ?.goBackToOptionCategories(notifyCheckbox == false)
    }

    override val priceLiveData : MutableLiveData<Double>
        get() = priceTotal

    /**
     * Guards isSelectable against overlapping calls.
     */
    private val isProcessing = AtomicBoolean(false)


    /**
     * i indexes the category's options, and an out-of-range index throws. Single select always
     * returns true. Multi select returns true only when the count just reached the maximum or just
     * dropped below it.
     */
    override fun isSelectable(i : Int) : Boolean {
        /*
            The calls here change the selection and the price total,
            so a second call that overlaps a running one is rejected.
         */
        if (!isProcessing.compareAndSet(false ,
                                        true)) {
            // rejects concurrent calls
            return false
        }

        try {
            val updatedCurrentOptionCategory: APIOptionCategory = viewModel ?.optionCategory
                ?: return false

            val choices : List<APIOption> =
                    updatedCurrentOptionCategory.options ?: return false

            val option = choices[i]

            // Selecting the current menu item
            val currentSelection : MutableSet<String> = selectedIds

            val maxSelected : Int? = updatedCurrentOptionCategory.maxSelected

            // Measured before this call changes the selection.
            val maxSelectableReached = maxSelected != null && currentSelection.size >= maxSelected

            var currentPriceTotal = priceTotal

            if (isSingleSelect) {
                // Single select replaces the previous choice.
                logOptionSelected(option)

                // Clearing first keeps at most one id for single select.
                currentSelection.clear()
                currentSelection.add(option.id!!)
                saveOptionSelection(currentSelection)

                return true
            }

            val optionSelected = currentSelection.contains(option.id)

            // Tells whether the selection count just crossed the maximum.
            return if (optionSelected) {
                viewModel ?.getFirebaseAnalytics() ?.let { analytics ->
                    val bundle = Bundle()
                    bundle.putString("option_unselected" , option.name!!)
                    analytics.logEvent("select_content" , bundle)
                }
                currentSelection.remove(option.id)
                // Adjusted incrementally, so a null total stays null. For example, 2.25 minus 0.75
                // gives 1.5.
                currentPriceTotal.setValue(currentPriceTotal.value ?.let { priceAtTimeOfCall ->
                    priceAtTimeOfCall - (option.price ?.toDouble() ?: 0.0)
                })
                saveOptionSelection(currentSelection)

                // With a maximum of 3, removing the third choice leaves 2, so this returns true.
                maxSelected != null && currentSelection.size == maxSelected - 1
            } else {
                // No new option is added once the maximum is reached.
                if (maxSelectableReached) {
                    false
                } else {
                    // If it's not above the max options selectable,
                    // we can add a new option to the selection and put
                    // it in the price.
                    logOptionSelected(option)
                    currentSelection.add(option.id!!)

                    currentPriceTotal.setValue(currentPriceTotal.value ?.let { priceAtTimeOfCall ->
                        priceAtTimeOfCall + (option.price ?.toDouble() ?: 0.0)
                    })

                    saveOptionSelection(currentSelection)

                    // With a maximum of 3, adding the third choice makes the count 3, so this
                    // returns true.
                    maxSelected != null && currentSelection.size == maxSelected
                }
            }
        }
        finally {
            // Runs on every return and exception, so the guard never stays taken.
            isProcessing.set(false)
        }
    }

    override fun attachView(view : OptionSelectionHost) {
        // viewModel is only set in start, so before the first start this does nothing.
        viewModel ?.basketVisible ?.value = false

        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * Clears the parent's current option category
     * when the dialog closes.
     */
    override fun dismissDialog() {
        viewModel ?.optionCategory = null
    }

    fun detachViewModel() {
        viewModel = null
    }

    /**
     * Persists the set of selected IDs into the parent.
     */
    private fun saveOptionSelection(set : Set<String>) {
        viewModel?.let { model ->
            val category = model.optionCategory ?: return

            val idsByCategory = model.currentOptions

            // Throws if the category has no id. The whole map is posted, not just this entry.
            idsByCategory[category.id!!] = set

            model.optionsByCategory.value = idsByCategory
        }
    }
}
