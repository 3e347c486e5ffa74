/*
 * Drives the contact form through LiveData fields that the view observes. start sets up the action
 * button, checks the form, and loads the support status once and, for a logged-in user, the user
 * once. startChat recomputes available from the field errors and the request. send sets loading,
 * whose observer shows the spinner and calls onSend, then passes the request to the repository
 * with SubmitObserver. attachView must come before start, since every step goes through view.
 */
package app.contact

import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import app.basket.BasketStore
import app.util.CommonUtils
import org.openapitools.client.model.APICustomerSupportStatus
import org.openapitools.client.model.APIUser

/**
 * The contact form's presenter: the support status, the form prefilled from the logged-in user,
 * and the message sent as a support ticket with the screen's action button.
 */
class ContactPresenterImpl : SupportViewModel {

    /**
     * Null while detached, so every call made through it is skipped then.
     */
    var view: SupportPresenter? = null

    /**
     * True while the send button may be used: a message is being sent (the spinner then blocks
     * taps) or the form is complete.
     */
    override val supportEnabled = MutableLiveData<Boolean>()

    override val user = MutableLiveData<APIUser>()

    override val loading = MutableLiveData(false)

    /**
     * The form's errors by field key; empty when every field is valid.
     */
    override val formData = MutableLiveData<Map<String, String>>(emptyMap())

    override val status = MutableLiveData<APICustomerSupportStatus>()

    /**
     * True when the form is complete: name, e-mail address and message filled in, and no errors.
     */
    override val available = MutableLiveData(false)

    /**
     * observeForever has no lifecycle, so the observer runs whatever the screen's state. It also
     * runs at once with the initial false, while view is still null, so nothing happens then.
     */
    init {
        // While a message is being sent the form is hidden under the spinner; it shows again when
        // sending ends, whatever the outcome.
        loading.observeForever { sending ->
            val screen = view?.screenPresenter
            if (sending) {
                screen?.showSpinner()
                view?.onSend()
            } else {
                screen?.hideSpinner()
                view?.onClose()
            }
        }
    }

    override fun attachView(view: SupportPresenter) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun start() {
        val screen = view?.screenPresenter
        screen?.setActionButtonText("Send")
        // The click runs send, which does nothing when no request can be read.
        screen?.setActionButtonClick { send() }
        startChat()
        // supportEnabled is only read here; while it is unset, reload disables the send button.
        if (supportEnabled.value == true) submit() else reload()

        // The status and the user are fetched once for this form.
        if (status.value == null) {
            // Only success is handled, so a failed load leaves status null and the next start asks
            // again.
            BasketStore.repository.registerListener(object : ApiCallback<APICustomerSupportStatus>() {
                override fun onSuccess(result: APICustomerSupportStatus) {
                    status.value = result
                }
            })
        }
        // Without an authentication token the user stays unset; a failed fetch is retried on the
        // next start.
        if (user.value == null && BasketStore.repository.getAuthenticationToken() != null) {
            BasketStore.repository.fetchCurrentUser(object : ApiCallback<APIUser>() {
                override fun onSuccess(result: APIUser) {
                    user.value = result
                }
            })
        }
    }

    /**
     * The form may be sent: the send button takes taps.
     */
    override fun submit() {
        view?.screenPresenter?.enableActionButton()
    }

    /**
     * The form is not ready: the send button waits.
     */
    override fun reload() {
        view?.screenPresenter?.disableActionButton()
    }

    /**
     * Checks the form after each change of its fields.
     */
    override fun startChat() {
        val request = view?.getSupportRequest() ?: return
        // Complete only when no error is recorded (a null map counts as none) and name, email and
        // message all have non-blank text; a message of spaces stays incomplete.
        val complete = formData.value.isNullOrEmpty() && !request.name.isNullOrBlank() &&
            !request.email.isNullOrBlank() && !request.message.isNullOrBlank()
        CommonUtils.setIfChanged(available, complete)
    }

    private fun send() {
        // Nothing is sent if the view is gone or gives no request.
        val request = view?.getSupportRequest() ?: return
        // Set before the request, so the spinner shows before sending starts; SubmitObserver is
        // handed this presenter.
        loading.value = true
        BasketStore.repository.submitSupportRequest(request, SubmitObserver(this))
    }

    /**
     * The message was sent: the success icon with its alert, then the given action.
     */
    fun showSuccess(icon: Int, action: () -> Unit) {
        view?.screenPresenter?.showSubmittedAlert(icon, action)
    }

    fun close() {
        view?.screenPresenter?.finish()
    }

    fun showError(message: String) {
        view?.screenPresenter?.showErrorSnackbar(message)
    }
}
