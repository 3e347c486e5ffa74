/*
 * Runs the account screen: it keeps the current user in a LiveData, sends each account operation
 * to BasketStore.repository and turns the callback results into view calls. Deep links only store
 * a token, and the next start() sends that token to the repository. attachView subscribes to
 * BasketStore's error stream, which goes to ErrorHandlerReference, and detachView disposes of that
 * subscription. Each request is wrapped in showLoading/hideLoading, which set isLoading and drive
 * the spinner.
 */
package com.jalnono.activities.account

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.base.BasePresenter
import app.basket.BasketStore
import com.jalnono.R
import com.jalnono.JalnonoApplication
import app.model.ApiErrorParser
import api.ApiCallback
import io.reactivex.disposables.Disposable
import mvp.BaseView
import org.openapitools.client.model.APIPasswordChangeRequest
import org.openapitools.client.model.APIUser
import retrofit2.HttpException

class AccountPresenter : BasePresenter(), AccountContract.Presenter {
    /**
     * Stays null after detachView; every view call uses a safe call, so results that arrive later
     * are dropped.
     */
    var view: AccountContract.View2? = null
    private var subscription: Disposable? = null
    val user = MutableLiveData<APIUser>()
    /**
     * Set by onDeepLink and cleared by start() once the matching repository request has been sent.
     */
    private var emailChangeToken: String? = null
    private var emailVerificationToken: String? = null
    /**
     * Starts true, is cleared after a user fetch and is set again by refresh(), so the user is
     * fetched at most once per refresh.
     */
    private var shouldLoadUser = true
    override var isLoading = false
    override val isSubmitting: Boolean
        get() = isInProgress
    val app: JalnonoApplication = JalnonoApplication.instance

    override fun getView(): BaseView<*>? = view

    override fun attachView(view: AccountContract.View2) {
        this.view = view
        // The guard keeps a second attachView without a detachView from adding a second error
        // subscription.
        if (this.subscription == null) {
            this.subscription = BasketStore.subscribeError { error ->
                handleError(error, ErrorHandlerReference(this))
            }
        }
    }

    override fun showMessage(message: String) {
        view?.showMessage(message)
    }

    fun onPause() {}

    override fun detachView() {
        this.view = null
        if (this.subscription != null) {
            this.subscription!!.dispose()
        }
        // Reset to null so the next attachView subscribes again.
        this.subscription = null
    }

    /**
     * Each pending action (email change, email verification, phone form refresh) sets updated, and
     * the user is fetched only when none of them ran. For example, with emailChangeToken set and
     * shouldLoadUser true, only updateUserProfile is sent. shouldLoadUser stays true, so the next
     * plain start() fetches the user.
     */
    override fun start() {
        hideLoading()
        var updated = false

        val changeToken = emailChangeToken
        if (changeToken != null) {
            showLoading()
            BasketStore.repository.updateUserProfile(changeToken, EmailChangeCallback(this@AccountPresenter))
            emailChangeToken = null
            updated = true
        }

        val verificationToken = emailVerificationToken
        if (verificationToken != null) {
            showLoading()
            BasketStore.repository.updateAccountDetails(verificationToken, EmailVerifiedCallback(this@AccountPresenter))
            emailVerificationToken = null
            updated = true
        }

        if (needsViewRefresh) {
            this.view?.showPhoneForm()
            needsViewRefresh = false
            updated = true
        }

        // Without an authentication token, the screen goes to login and nothing is fetched.
        // shouldLoadUser stays true, so a later start() tries again.
        if (shouldLoadUser && !updated) {
            if (BasketStore.repository.authenticationToken == null) {
                this.view?.navigateToLogin()
                return
            }

            showLoading()
            BasketStore.repository.fetchCurrentUser(UserFetchCallback(this@AccountPresenter))
            this.view?.showAccountOverview()
            shouldLoadUser = false
        }
    }

    /**
     * Needs at least two path segments. A path of /verifyemail/abc stores "abc" as
     * emailVerificationToken. Any other first segment is ignored, and nothing is sent until
     * start().
     */
    override fun onDeepLink(uri: Uri) {
        uri.toString()

        val paths = uri.pathSegments

        if (paths != null && paths.size > 1) {
            when (paths[0]) {
                "verifyemailchange" -> {
                    paths[1]
                    emailChangeToken = paths[1]
                }
                "verifyemail" -> {
                    paths[1]
                    emailVerificationToken = paths[1]
                }
            }
        }
    }

    override fun observeUser(): MutableLiveData<APIUser> {
        return user
    }

    override fun changeEmail(email: String, password: String) {
        showLoading()
        // On success the view is given the email that was passed in. On failure the spinner is
        // cleared and nothing else happens here.
        BasketStore.repository.changeUserEmail(email, password, object : ApiCallback<Void?>() {
            override fun onSuccess(response: Void?) {
                view?.showChangeEmailSent(email)
                hideLoading()
            }

            override fun onFailure(error: Throwable) {
                hideLoading()
            }
        })
    }

    fun updateUser(user: APIUser) {
        this.user.value = user
    }

    override fun changePassword(current: String, newPassword: String) {
        showLoading()
        // Signs out all other devices and sends the current auth token with the request. A
        // successful response replaces the user in the LiveData.
        val change = APIPasswordChangeRequest()
                .logoutOfAllOtherDevices(true)
                .oldPassword(current)
                .newPassword(newPassword)
                .currentAuthToken(BasketStore.repository.authenticationToken)

        BasketStore.repository.changePassword(change, object : ApiCallback<APIUser>() {
            override fun onSuccess(response: APIUser) {
                updateUser(response)
                hideLoading()
                this@AccountPresenter.view?.showPasswordUpdate()
            }

            override fun onFailure(error: Throwable) {
                hideLoading()
            }
        })
    }

    override fun updatePhoneNumber(phone: String) {
        showLoading()
        // Sends the phone number through loginUser with a null second argument. A success replaces
        // the stored user.
        BasketStore.repository.loginUser(phone, null, object : ApiCallback<APIUser>() {
            override fun onSuccess(user: APIUser) {
                updateUser(user)
                hideLoading()
            }

            override fun onFailure(error: Throwable) {
                // A 412 opens the OTP screen. isAlreadyUsed is true only when the parsed error
                // reason starts with "Mobile". A 400 shows the invalid-number alert instead. The
                // spinner is hidden in every failure case.
                if (error is HttpException && error.code() == 412) {
                    val reason = ApiErrorParser.reasonOf(error)
                    val isAlreadyUsed = reason != null && reason.startsWith("Mobile")
                    this@AccountPresenter.view?.openOtpScreen(phone, isAlreadyUsed)
                }
                if (error is HttpException && error.code() == 400) {
                    this@AccountPresenter.view?.let {
                        val errorMsg = this@AccountPresenter.app.getString(R.string.phone_number_invalid)
                        it.showAlert(errorMsg, null, null)
                    }
                }
                hideLoading()
            }
        })
    }

    private var needsViewRefresh: Boolean = false

    /**
     * Marks the view for refresh, so the next start() shows the phone form and skips the user
     * fetch.
     */
    override fun onUserUpdated(user: APIUser) {
        updateUser(user)
        needsViewRefresh = true
    }

    override fun updateName(first: String, last: String) {
        showLoading()
        BasketStore.repository.updateAccountName(first, last, object : ApiCallback<APIUser>() {
            override fun onSuccess(response: APIUser) {
                updateUser(response)
                hideLoading()
                this@AccountPresenter.view?.showEditAccount()
            }

            override fun onFailure(error: Throwable) {
                hideLoading()
                showErrorSnackbar("There was an error while updating your name")
            }
        })
    }

    override fun refresh() {
        shouldLoadUser = true
    }

    fun promptSignIn() {
        this.view?.navigateToLogin()
    }

    override fun showEmailForm() {
        view?.showEmailForm()
    }

    override fun getUser(): APIUser? {
        return user.value
    }

    override fun dismiss() {
        view?.showAccountOverview()
    }

    /**
     * Sets shouldLoadUser and then runs start(), so a new fetch happens unless a token or view
     * refresh is pending.
     */
    fun retry() {
        refresh()
        start()
    }

    /**
     * isLoading is set before the view call, so it stays correct even when no view is attached.
     */
    override fun showLoading() {
        isLoading = true
        view?.showSpinner(null)
    }

    override fun hideLoading() {
        isLoading = false
        view?.hideSpinner()
    }

    override fun onDestroy() {
        detachView()
    }

    fun showAlert(message: String) {
        view?.showAlert(message)
    }

    fun showRetryError(message: String, action: () -> Unit) {
        view?.showSnackbar(message, "Retry", action)
    }

    /**
     * Deletes the token on the server, clears the stored token and user id, and closes the screen.
     */
    override fun logOut() {
        BasketStore.repository.refreshSession()
        view?.finish()
    }

    override fun onAccountDetailsRequested() {
        view?.showAccountOverview()
    }

    override fun onVerifyEmailRequested(email: String) {
        view?.showVerifyEmailSent(email)
    }

    override fun showPasswordForm() {
        view?.showPasswordForm()
    }

    override fun showAccountDetails() {
        view?.showAccountDetails()
    }

    override fun showPhoneEntry() {
        view?.showPhoneEntry()
    }
}
