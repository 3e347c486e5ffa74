package addtoorder

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIMenuItem

/**
 * Contract the options presenter drives: loading and content states, messages, showing or updating
 * the menu item, sections and dismissal.
 */
interface OptionsView : PresenterView<OptionsViewModel> {
    val menuView: MenuView?

    fun showLoading()
    fun hideContent()
    fun showToast(message: String)
    fun showMessage(message: String)
    fun onRetry()
    fun showContent()

    fun showMenuItem(item: APIMenuItem)
    fun updateMenuItem(previousItem: APIMenuItem, newItem: APIMenuItem)
    fun showSections(sections: List<String>, animate: Boolean)

    fun dismiss()
}
