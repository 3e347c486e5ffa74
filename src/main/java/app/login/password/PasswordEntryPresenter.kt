/*
 * Drives the password step of login. It checks the password's length, points the host's action
 * button at login or at an error, and starts either login or the forgot-password request. The
 * login contract is fetched from the view in start, so calls made before start or after destroy do
 * nothing.
 */
package app.login.password

import app.basket.BasketStore
import login.LoginContract
import org.openapitools.client.model.APIUserLogin

class PasswordEntryPresenter : PasswordEntryListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    object PasswordValidator {

        fun isValid(password: String?): Boolean {
            // Elvis binds tighter than >=, so null counts as length 0: null and "abcde" give
            // false, while "abcdef" gives true.
            return password?.length ?: 0 >= 6
        }
    }

    var view: PasswordEntryView? = null
    var login: LoginContract? = null

    fun destroy() {

        login = null
    }

    override fun start() {

        login = view?.getLoginService()

        login?.setToolbarTitle("Login")
        login?.hideActionButton()

        attemptLogin(view?.getPassword())
    }

    override fun detachView() {
        view = null
    }

    override fun attachView(view: Any) {
        this.view = view as PasswordEntryView
    }

    override fun submitPassword() {
        if (PasswordValidator.isValid(view?.getPassword())) {
            performLogin()
        } else {
            login?.showError("Please enter a valid password (6 or more characters)")
        }
    }

    fun attemptLogin(password: String?) {
        // While a login is in progress the button is left as it is.
        if (login?.isInProgress == true) return

        // While the host is loading, only the loading state is shown again and the button is not
        // reconfigured.
        if (login?.isLoading() == true) {

            login?.showLoading2()

        } else {

            login?.setActionButtonText("Login")

            if (PasswordValidator.isValid(password)) {
                login?.setActionButtonClick {
                    performLogin()
                }
                login?.enableActionButton()
            } else {
                // A short password leaves the button disabled, but with a handler that shows the
                // length error.
                login?.setActionButtonClick {
                    login?.showError("Please enter a valid password (6 or more characters)")
                }
                login?.disableActionButton()
            }
        }
    }

    override fun forgotPassword() {
        if (login?.isInProgress == true) {
            return
        }

        val email: String? = login?.email
        // Without a stored email, nothing is sent and no loading state is shown.
        if (email != null) {
            login?.showLoading2()
            BasketStore.getRepository().fetchProductDetails(
                    email,
                    LoginCallback(this, email))
        }
    }

    override fun onPasswordChanged(password: String) {
        attemptLogin(password)
    }

    //region Network

    fun performLogin() {
        with(APIUserLogin()) {
            // The string templates turn a null email or password into the text "null" instead of
            // failing.
            setEmailAddress("${login?.email}")
            setPassword("${view?.getPassword()}")

            login?.showLoading2()
            login?.login(this, LoginContract.LoginScenario.NORMAL_LOGIN)
        }
    }

    //endregion
}
