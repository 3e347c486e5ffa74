/*
 * Checks the typed address, drives the login activity's shared action button and starts the server
 * check. attachView must come before start, because start takes the listener from the view, sets
 * the toolbar title and evaluates the current text. After that, each edit runs the same
 * evaluation. lookupEmail reads and checks the view's text again before calling the repository
 * with an EmailLookupCallback.
 */
package app.login.email

import android.util.Patterns
import app.basket.BasketStore
import login.LoginContract

class EmailPresenter : EmailPresenterContract {
    var listener: LoginContract? = null
    var view: EmailView? = null

    private fun submitEmail(email: String?) {
        if (listener?.isInProgress == true) return
        if (listener?.isLoading() == true) {
            listener?.showLoading2()
        } else {
            listener?.setActionButtonText("Continue")
            if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                listener?.setActionButtonClick { lookupEmail() }
                listener?.enableActionButton()
            } else {
                listener?.setActionButtonClick { view?.showInvalidEmail() }
                listener?.disableActionButton()
            }
        }

    }

    override fun onEmailChanged(email: String?) {
        submitEmail(email)
    }

    /**
     * The check is repeated because onSubmit reaches this without going through the button; if the
     * view is null, nothing happens.
     */
    private fun lookupEmail() {
        view?.email?.let { email ->
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                listener?.showLoading2()
                BasketStore.repository.checkEmail(
                    email,
                    EmailLookupCallback(
                        this, email
                    )
                )
            } else {
                view?.showInvalidEmail()
            }
        }
    }

    override fun attachView(view: EmailView) {
        this.view = view
    }

    /**
     * Clears only the listener; the view stays until detachView.
     */
    fun detachListener() {
        listener = null
    }

    override fun start() {
        listener = view?.listener.also { listener ->
            listener?.setToolbarTitle("Account")
        }
        submitEmail(view?.emailText)
    }

    override fun detachView() {
        this.view = null
    }

    override fun onSubmit() {
        lookupEmail()
    }
}
