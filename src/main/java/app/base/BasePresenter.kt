/*
 * Forwards common UI calls from a presenter to whatever view getView() returns, and each call does
 * nothing when that view is null. Subclasses supply getView(), and every forwarding method calls
 * the matching view method, sometimes adding fixed button labels or null extras. handleError sorts
 * request failures into three outcomes: a caller handler, a connection message or a generic
 * message, all shown as snackbars. inProgress is the only state kept here; it is raised around a
 * reCAPTCHA check and exposed through isInProgress.
 */
package app.base

import app.model.RequestFailure
import mvp.BaseView
import mvp.MvpPresenter
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.openapitools.client.model.APIAddress
import retrofit2.HttpException

abstract class BasePresenter : MvpPresenter {
    abstract fun getView(): BaseView<*>?
    private val view: BaseView<*>? @JvmName("attachedView") get() = getView()
    /**
     * Set around verifyWithRecaptcha and read through isInProgress; it is public, so subclasses
     * can also set it.
     */
    var inProgress = false
    override fun showToast(message: String) {
        // Reading the property once into a local means the null check and the call use the same
        // view instance; every forwarder below repeats this pattern.
        val view = view
        view?.showToast(message)
    }

    /**
     * A null failure does nothing. An HttpException goes to handler, and a true result means it
     * was handled; false falls through to the generic message, so a handler that only recognises,
     * say, a 401 leaves a 500 to the default. Connect, timeout and unknown-host errors show the
     * connection message, and any other error shows the generic one.
     */
    fun handleError(failure: RequestFailure?, handler: (HttpException, RequestFailure) -> Boolean) {
        if (failure == null) return
        val error = failure.error
        if (error is HttpException) {
            if (handler(error, failure)) return
        } else if (error is ConnectException || error is SocketTimeoutException || error is UnknownHostException) {
            showErrorSnackbar("Failed to connect to Dinewell")
            return
        }
        showErrorSnackbar("Sorry, an unexpected error occurred.\nPlease try again.")
    }

    override fun hideOrderTotal() {
        val view = view
        view?.hideOrderTotal()
    }

    override fun showLoading2() {
        val view = view
        view?.showLoading2()
    }

    override fun showMessage(message: String) {
        val view = view
        view?.showMessage(message)
    }

    override fun showAlertWithTitle(message: String, action: Function0<Unit>) {
        val view = view
        // Adds a fixed Dismiss label and null for the third argument; showReturnToSearch makes the
        // same call with a different label.
        view?.showAlertWithTitle(message, "Dismiss", null, action)
    }

    override fun setToolbarTitle(text: String) {
        val view = view
        view?.setToolbarTitle(text)
    }

    override fun showWarning(text: String) {
        val view = view
        view?.showWarning(text)
    }

    override fun showSpinner() {
        val view = view
        view?.showSpinner(null)
    }

    /**
     * Returns null, not false, when no view is attached.
     */
    override val isActive: Boolean?
        get() {
            val view = view
            return view?.isActive()
        }

    override val isInProgress: Boolean
        get() = inProgress

    override fun setActionButtonText(text: String) {
        val view = view
        view?.setActionButtonText(text)
    }

    override fun showOrderTotal(total: Double) {
        val view = view
        view?.showOrderTotal(total)
    }

    override fun hideKeyboard() {
        val view = view
        view?.hideKeyboard()
    }

    override fun toggleKeyboard() {
        val view = view
        view?.toggleKeyboard()
    }

    override fun finish() {
        val view = view
        view?.finish()
    }

    override fun verifyWithRecaptcha(onSuccess: Function0<Unit>, onError: Function0<Unit>) {
        // Raised before the check and lowered in both the success and error callbacks before the
        // caller's own callback runs, so onSuccess and onError already see it as false.
        inProgress = true
        val view = view
        view?.verifyWithRecaptcha({
            inProgress = false
            onSuccess()
        }, {
            inProgress = false
            onError()
        })
    }

    override fun hideActionButton() {
        val view = view
        view?.hideActionButton()
    }

    override fun hideActionBarViews() {
        val view = view
        view?.hideActionBarViews()
    }

    /**
     * Shown as a snackbar with no action; every message from handleError comes through here.
     */
    override fun showErrorSnackbar(message: String) {
        val view = view
        view?.showSnackbar(message, null, null)
    }

    override fun showReturnToSearch(action: Function0<Unit>, message: String) {
        val view = view
        view?.showAlertWithTitle(message, "Return to Search", null, action)
    }

    override fun disableActionButton() {
        val view = view
        view?.disableActionButton()
    }

    override fun openMap(address: APIAddress) {
        val view = view
        view?.openMap(address)
    }

    override fun showSubmittedAlert(id: Int?, action: Function0<Unit>) {
        val view = view
        view?.showAlert("Thanks, your message has been submitted", null, id, action)
    }

    override fun reloadScreen() {
        val view = view
        view?.reloadScreen()
    }

    override fun showActionBarViews() {
        val view = view
        view?.showActionBarViews()
    }

    override fun hideSpinner() {
        val view = view
        view?.hideSpinner()
    }

    override fun showErrorAlert(message: String, title: String) {
        val view = view
        view?.showErrorAlert(message, title)
    }

    override fun setActionButtonClick(action: Function0<Unit>?) {
        val view = view
        view?.setActionButtonClick(action)
    }

    override fun getFirebaseAnalytics(): FirebaseAnalytics? {
        val view = view
        return view?.firebaseAnalytics
    }

    override fun hideWarning() {
        val view = view
        view?.hideWarning()
    }

    override fun enableActionButton() {
        val view = view
        view?.enableActionButton()
    }
}
