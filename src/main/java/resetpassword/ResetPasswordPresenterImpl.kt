/*
 * Drives the reset-password screen through the LoginContract handler it takes from the view in
 * start, so attachView must come first. start copies the handler's one-time reset token into
 * passwordResetKey and finishes when no key has been obtained. It then sets up the toolbar and the
 * action button. Each text change re-runs submitPassword, which wires the Submit action to
 * resetPassword only for a password PasswordValidator accepts. resetPassword sends the key and
 * password with a ResetPasswordCallback, which calls back into this presenter's loginHandler.
 */
package resetpassword

import app.basket.BasketStore
import login.LoginContract
import app.login.password.PasswordEntryPresenter.PasswordValidator

class ResetPasswordPresenterImpl : ResetPasswordPresenter {

    var view: ResetPasswordView? = null
    var loginHandler: LoginContract? = null

    /**
     * Set only from the handler's reset token in start; resetPassword throws if start never set
     * it.
     */
    lateinit var passwordResetKey: String

    override fun attachView(view: Any) {
        this.view = view as ResetPasswordView
    }

    override fun detachView() {
        this.view = null
    }

    fun unbindLoginHandler() {
        this.loginHandler = null
    }

    override fun start() {
        loginHandler = view?.getLoginHandler()
        loginHandler?.resetToken?.let {
            passwordResetKey = it
            // The token is cleared once taken, so a later start keeps the key already stored.
            loginHandler?.clearResetToken()
        }
        if (!this::passwordResetKey.isInitialized) {
            loginHandler?.finish()
            return
        }
        loginHandler?.setToolbarTitle("Reset Password")
        loginHandler?.hideSpinner()

        // Sets the initial button state from whatever text is already in the field.
        submitPassword(view?.getPasswordText())
    }


    /**
     * Does not send anything; it only configures the action button, and does nothing while a
     * request is in progress.
     */
    fun submitPassword(password: String?) {
        if (loginHandler?.isInProgress == true) return

        if (loginHandler?.isLoading() == true) {
            loginHandler?.showLoading2()
        } else {
            loginHandler?.setActionButtonText("Submit")
            if (PasswordValidator.isValid(password)) {
                loginHandler?.setActionButtonClick {
                    resetPassword()
                }
                loginHandler?.enableActionButton()
            } else {
                // An invalid password leaves the button disabled, but its click handler still
                // explains the rule.
                loginHandler?.setActionButtonClick {
                    loginHandler?.showError("Please enter a valid password (6 or more characters)")
                }
                loginHandler?.disableActionButton()
            }
        }
    }

    override fun onPasswordChanged(password: String) {
        submitPassword(password)
    }

    /**
     * The keyboard path reports an invalid password with a toast instead of the error display.
     */
    override fun submit() {
        val password = view?.getPasswordText()
        if (!PasswordValidator.isValid(password)) {
            loginHandler?.showToast("Please enter a valid password (6 or more characters)")
        } else {
            resetPassword()
        }
    }

    fun resetPassword() {
        if (loginHandler?.isInProgress == true) return

        // Loading is shown before validation, so the invalid branch relies on submitPassword to
        // set the button state again.
        loginHandler?.showLoading2()
        val password = view?.getPasswordText()

        if (password != null && PasswordValidator.isValid(password)) {
            BasketStore.getRepository().addBasketVoucher(passwordResetKey, password, ResetPasswordCallback(this, password))
        } else {
            submitPassword(password)
        }
    }
}
