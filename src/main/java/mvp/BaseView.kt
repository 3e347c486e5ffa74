/*
 * Gives a presenter its only route to screen-level UI, so presenters hold this interface rather
 * than an activity. firebaseAnalytics is nullable, so callers must allow for a screen that has
 * none.
 */
package mvp

import com.google.firebase.analytics.FirebaseAnalytics
import org.openapitools.client.model.APIAddress

/**
 * An activity's view, driven by the presenter P; MvpActivity implements it for every screen.
 */
interface BaseView<P> {
    val firebaseAnalytics: FirebaseAnalytics?

    fun isActive(): Boolean
    fun showToast(message: String)
    fun showMessage(message: String)
    fun showWarning(text: String)
    fun hideWarning()
    /**
     * actionText and action default to null, so a plain call passes only the message.
     */
    fun showSnackbar(message: String, actionText: String? = null, action: Function0<Unit>? = null)
    /**
     * Only the message is required; title, id and action default to null.
     */
    fun showAlert(message: String, title: String? = null, id: Int? = null, action: Function0<Unit>? = null)
    /**
     * Unlike showAlert, the button text is required and the action cannot be null.
     */
    fun showAlertWithTitle(message: String, buttonText: String, title: String?, action: Function0<Unit>)
    fun showErrorAlert(message: String, title: String)
    fun showLoading2()
    fun showSpinner(message: String?)
    fun hideSpinner()
    fun setToolbarTitle(text: String)
    fun showOrderTotal(total: Double)
    fun hideOrderTotal()
    fun setActionButtonText(text: String)
    fun setActionButtonClick(action: Function0<Unit>?)
    fun enableActionButton()
    fun disableActionButton()
    fun hideActionButton()
    fun showActionBarViews()
    fun hideActionBarViews()
    fun hideKeyboard()
    fun toggleKeyboard()
    fun verifyWithRecaptcha(onSuccess: Function0<Unit>, onError: Function0<Unit>)
    fun openMap(address: APIAddress)
    fun reloadScreen()
    fun finish()
}
