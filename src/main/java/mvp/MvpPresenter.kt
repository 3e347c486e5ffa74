/*
 * Mirrors most of BaseView, so that fragment presenters reach screen-wide UI through their
 * activity's presenter without holding the view. Some calls differ: showSpinner takes no message,
 * and showErrorSnackbar, showReturnToSearch and showSubmittedAlert have no BaseView method of the
 * same name.
 */
package mvp

import com.google.firebase.analytics.FirebaseAnalytics
import org.openapitools.client.model.APIAddress

/**
 * An activity's presenter, as MvpActivity holds it. The screen-wide actions here are the ones its
 * fragments' presenters reach through their host; app.base.BasePresenter forwards them to the view.
 */
interface MvpPresenter {
    /**
     * Nullable, unlike isInProgress, so callers must treat null as an answer of its own.
     */
    val isActive: Boolean?
    val isInProgress: Boolean

    fun start()
    fun detachView()
    fun onDestroy()
    fun showToast(message: String)
    fun showMessage(message: String)
    fun showWarning(text: String)
    fun hideWarning()
    fun showErrorSnackbar(message: String)
    fun showErrorAlert(message: String, title: String)
    fun showAlertWithTitle(message: String, action: Function0<Unit>)
    fun showReturnToSearch(action: Function0<Unit>, message: String)
    fun showSubmittedAlert(id: Int?, action: Function0<Unit>)
    fun showLoading2()
    fun showSpinner()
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
    /**
     * A function here, whereas BaseView exposes firebaseAnalytics as a property; both may give
     * null.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics?
}
