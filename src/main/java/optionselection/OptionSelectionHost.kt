package optionselection

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIOptionCategory

/**
 * View contract for option selection.
 */
interface OptionSelectionHost : PresenterView<OptionSelectionView?> {
    /**
     * Gets MenuView
     * @return MenuView
     */
    fun getInputWidget(): MenuView

    /**
     * Sets loading status
     * @param isLoading loading status
     */
    fun goBackToOptionCategories(isLoading: Boolean)

    /**
     * Sets APIOptionCategory
     * @param category APIOptionCategory
     */
    fun setCategory(category: APIOptionCategory)
}
