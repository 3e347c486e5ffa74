/*
 * Turns the result of the server email check into the next step of the login flow. EmailPresenter
 * starts the check, and so does EmailLookupAction after a robot check; both show loading and pass
 * a new callback holding the same email. On success, or on 404, the email is stored on the
 * listener before moving to password entry or to signup. A 400 marks the address invalid, a 418
 * hands a retry and a failure action to verifyWithRecaptcha, and any other HTTP error shows a
 * generic message.
 */
package app.login.email

import api.ApiCallback
import app.basket.BasketStore
import retrofit2.HttpException

internal class EmailLookupCallback(
    private val presenter: EmailPresenter,
    private val email: String
) :
    ApiCallback<Void?>() {

    /**
     * Repeats the lookup for the same presenter and email, with a fresh callback, once
     * verification passes.
     */
    class EmailLookupAction(
        private val presenter: EmailPresenter,
        private val email: String
    ) : (() -> Unit) {
        override fun invoke() {
            presenter.listener?.showLoading2()
            BasketStore.repository.checkEmail(email, EmailLookupCallback(presenter, email))
        }

    }

    /**
     * Run when verification fails; it hides the spinner that onError left visible for the 418
     * case.
     */
    class VerificationErrorAction(
        private val presenter: EmailPresenter
    ) : (() -> Unit) {
        override fun invoke() {
            presenter.listener?.showError("There was a problem verifying you aren't a robot")
            presenter.listener?.hideSpinner()
        }

    }

    /**
     * A non-HTTP error, such as a network failure, skips the branches below and only hides the
     * spinner.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            when (e.code()) {
                400 -> presenter.view?.showInvalidEmail()
                404 -> {
                    presenter.listener?.email = email
                    presenter.view?.navigateToAccountCreation()
                }

                // The server asks for a robot check before retrying the lookup.
                418 -> {
                    presenter.listener?.verifyWithRecaptcha(
                        EmailLookupAction(presenter, email), VerificationErrorAction(
                            presenter
                        )
                    )
                }

                else -> {
                    presenter.listener?.showError("Sorry, an unexpected error occurred.\nPlease try again.")
                }
            }
            // A 418 returns here so the spinner stays up while verification runs.
            if (e.code() == 418) {
                return
            }
        }
        presenter.listener?.hideSpinner()
    }

    override fun onSuccess(result: Void?) {
        presenter.listener?.email = email
        presenter.view?.navigateToPassword()
    }
}
