package optionselection

import androidx.lifecycle.LiveData
import mvp.BasePresenter

/**
 * Presenter contract for option selection.
 */
interface OptionSelectionView: BasePresenter<OptionSelectionHost> {
    /**
     * Gets selected ids
     * @return set of selected ids
     */
    val selectedIds: Set<String>

    /**
     * Whether the position is selectable
     * @param position item position
     * @return whether a position can be selected
     */
    fun isSelectable(position: Int): Boolean

    /**
     * Gets price live data
     * @return nullable price live data
     */
    val priceLiveData: LiveData<Double>

    /**
     * Gets error live data
     * @return error live data
     */
    val selectionError: LiveData<String?>

    /**
     * Notifies view about selection changes
     */
    fun notifySelectionChanged()

    /**
     * Dismisses the option selection dialog
     */
    fun dismissDialog()
}
