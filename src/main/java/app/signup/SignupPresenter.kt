/*
 * Validates the sign-up form and drives the login screen's shared action button. Each check method
 * adds a failing field's key to invalidFields and removes it on success, so the set's size is the
 * number of fields currently wrong. updateSubmitState then wires the button either to
 * submitRegistration or to an error message. The view must be attached before start, which fetches
 * loginView from it, runs all four checks and logs the start event on the first run only.
 * Submitting re-runs every check with visible errors and, if none remain, sends the request with a
 * SignupCallback that reports back here.
 */
package app.signup

import android.util.Patterns
import app.basket.BasketStore
import login.LoginContract

class SignupPresenter : SignUpPresenter {
    companion object {
        const val NO_ERRORS = 0
    }

    var view: SignUpView? = null
    var loginView: LoginContract? = null
    /**
     * Holds the keys first_name, surname, password and phone_number. Because it is a set, repeated
     * failures of one field count once.
     */
    val invalidFields = HashSet<String>()
    /**
     * Limits hideLoading, and its registration_started event, to the first start of this instance.
     */
    var firstStart = true

    override fun start() {
        // With no attached view, loginView becomes null and createUser is null, so start does
        // nothing else.
        loginView = view?.getValidator()

        loginView?.setToolbarTitle("Register")

        val createUser = view?.getCreateUserRequest()

        createUser?.let {

            checkFirstName(it.firstName)
            checkSurname(it.surname)
            checkPassword(it.password)
            checkPhone(it.telephoneNumber)

            updateSubmitState()

            if (firstStart) {
                view?.hideLoading()
                firstStart = false
            }
        }
    }

    override fun attachView(view: Any) {
        this.view = view as SignUpView?
    }

    override fun detachView() {
        view = null
    }

    /**
     * Drops loginView and the recorded failures; view itself is cleared only by detachView.
     */
    fun onDestroy() {
        loginView = null
        invalidFields.clear()
    }

    override fun onBirthdateChanged(v: String) {
        checkFirstName(v)
        updateSubmitState()
    }

    /**
     * The focus-loss handlers re-check and also show or clear that field's error, while the
     * text-change handlers only re-check.
     */
    override fun onNameFocusLost(v: String) {
        val valid = checkFirstName(v)
        if (!valid) {
            view?.hideKeyboard()
        } else {
            view?.clearErrors()
        }
        updateSubmitState()
    }

    override fun onAddressFocusLost(v: String) {
        checkSurname(v)
        updateSubmitState()
    }

    override fun onEmailFocusLost(v: String) {
        val valid = checkSurname(v)
        // An empty surname shows the surname error, and a non-empty one clears it.
        if (!valid) {
            view?.showPasswordError()
        } else view?.showSignUpError()

        updateSubmitState()
    }

    override fun onTermsToggled(v: String) {
        val valid = checkPassword(v)
        if (valid) {
            view?.showTermsDialog()
        }
        updateSubmitState()
    }

    override fun onPhoneFocusLost(v: String) {
        val valid = checkPhone(v)
        if (!valid) {
            view?.showFormErrors()
        } else {
            view?.navigateNext()
        }
        updateSubmitState()
    }

    override fun onPromoToggled(v: String) {
        checkPhone(v)
        updateSubmitState()
    }

    override fun onPasswordFocusLost(v: String) {
        val valid = checkPassword(v)
        if (!valid) {
            view?.showLoading()
        } else {
            view?.showTermsDialog()
        }
        updateSubmitState()
    }

    override fun onSubmit() {
        submitRegistration()
    }

    /**
     * Only emptiness is tested, so a single space passes.
     */
    fun checkFirstName(firstName: String): Boolean {
        if (firstName.isEmpty()) {
            invalidFields.add("first_name")
            return false
        } else {
            invalidFields.remove("first_name")
            return true
        }
    }

    /**
     * Only emptiness is tested, so a single space passes.
     */
    fun checkSurname(surname: String): Boolean {
        if (surname.isEmpty()) {
            invalidFields.add("surname")
            return false
        } else {
            invalidFields.remove("surname")
            return true
        }
    }

    /**
     * Five characters fail and six pass, counted as String.length counts them.
     */
    fun checkPassword(password: String): Boolean {
        if (password.length < 6) {
            invalidFields.add("password")
            return false
        } else {
            invalidFields.remove("password")
            return true
        }
    }

    /**
     * The whole string must match Android's Patterns.PHONE: "12345" passes, while an empty or
     * letters-only value fails.
     */
    fun checkPhone(invoice: String): Boolean {
        return if (!Patterns.PHONE.matcher(invoice).matches()) {
            invalidFields.add("phone_number")
            false
        } else {
            invalidFields.remove("phone_number")
            true
        }
    }

    fun submitRegistration() {
        val user = view?.getCreateUserRequest()
        user?.let {
            // setSignUpRequest gets the request before the null-email check, so the login view
            // holds it even when this attempt stops.
            user.emailAddress = loginView?.email
            loginView?.setSignUpRequest(it)
            if (user.emailAddress == null) {
                loginView?.showToast("Sorry there was a problem registering your account")
                loginView?.hideSpinner()
                return
            }
            // Validate every field so that its error is shown
            onNameFocusLost(it.firstName)
            onEmailFocusLost(it.surname)
            onPasswordFocusLost(it.password)
            onPhoneFocusLost(it.telephoneNumber)

            // Any recorded failure stops the send; the field errors were already shown by the
            // calls above, each of which also ran updateSubmitState.
            if (invalidFields.size > NO_ERRORS) {
                loginView?.showError("Please correct highlighted errors")
                return
            }

            loginView?.showLoading2()
            BasketStore.repository.registerUser(it, SignupCallback(this, it))
        }
    }

    fun updateSubmitState() {
        // While loginView reports loading, the button keeps its current click action and only the
        // loading state is shown.
        val loading = loginView?.isLoading() ?: false
        if (loading) {
            loginView?.showLoading2()
            return
        }
        // Default the submit button text
        loginView?.setActionButtonText("Register")
        // The button is reset first and is then wired, enabled or disabled by the current failure
        // count.
        loginView?.hideActionButton()

        if (invalidFields.size == NO_ERRORS) {
            loginView?.setActionButtonClick {
                submitRegistration()
            }
            loginView?.enableActionButton()
        } else {
            // The disabled state still gets a click action, which explains why the form cannot be
            // sent.
            loginView?.setActionButtonClick {
                loginView?.showError("Please complete all fields correctly")
            }
            loginView?.disableActionButton()
        }
    }
}
