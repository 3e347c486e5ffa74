/*
 * Drives the login screen: it holds the attached view, tracks whether a request is running, and
 * sends login results and failures back to the view. attachView subscribes to basket failures, and
 * start adds a one-time subscription that passes failures through LoginErrorHandler. detachView
 * disposes both, so error handling resumes only after start runs again. login sends credentials
 * through BasketStore.repository with a LoginCallback. On success the callback records analytics
 * and identity, then goes home or finishes; on a 418 it verifies with reCAPTCHA and retries.
 */
package login

import android.net.Uri
import android.os.Bundle
import android.util.Log
import api.ApiCallback
import io.reactivex.disposables.Disposable
import app.base.BasePresenter
import mvp.BaseView
import app.basket.BasketStore
import app.dialog.DialogAction
import app.model.RequestFailure
import app.repository.AuthRequestType
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.R
import com.jalnono.JalnonoApplication
import io.branch.referral.Branch
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUserAuthenticationToken
import org.openapitools.client.model.APIUserLogin
import retrofit2.HttpException

class LoginPresenter() : BasePresenter(), LoginContract {

	private var view: LoginView? = null
	private var subscription: Disposable? = null
	private var errorSubscription: Disposable? = null
	/**
	 * Set by showSpinner and showLoading2, cleared by hideSpinner; isLoading reports it.
	 */
	private var loading = false
	private var signUpRequest: APICreateUser? = null
	/**
	 * Lets start show the welcome screen at most once per presenter.
	 */
	private var welcomePending = true
	private val application: JalnonoApplication = JalnonoApplication.instance
	/**
	 * Comes from a reset-password deep link; start shows the reset screen while it is non-null,
	 * until clearResetToken.
	 */
	override var resetToken: String? = null
		private set
	override var email: String? = null

	override fun setSignUpRequest(signUpRequest: APICreateUser?) {
		this.signUpRequest = signUpRequest
	}

	override fun clearResetToken() {
		resetToken = null
	}

	override fun attachView(view: LoginView) {
		this.view = view
		// Only GET_BASKETS failures are handled here: they end the spinner and show the network
		// error.
		subscription = BasketStore.subscribeError { failure: RequestFailure ->
			if (failure.request == AuthRequestType.GET_BASKETS) {
				hideSpinner()
				showError(application.getString(R.string.nav_cookingfeed_network_error))
			}
		}
	}

	override fun handleDeepLink(uri: Uri) {
		val pathSegments = uri.pathSegments
		// For example, a path /resetpassword/abc stores abc. A single segment or another first
		// segment leaves the token unchanged.
		if (pathSegments != null && pathSegments.size > 1 && pathSegments[0] == "resetpassword") {
			resetToken = pathSegments[1]
		}
	}

	override fun onSignUpComplete() {
		// Logs in with the credentials just used to sign up; with no stored request nothing
		// happens.
		if (signUpRequest != null) {
			val user = APIUserLogin()
			user.emailAddress = signUpRequest?.emailAddress
			user.password = signUpRequest?.password
			login(user, LoginContract.LoginScenario.AFTER_SIGNUP)
		}
	}

	override fun login(user: APIUserLogin, loginScenario: LoginContract.LoginScenario) {
		BasketStore.repository.login(user, LoginCallback(loginScenario, this, user))
	}

	override fun onDestroy() {

	}

	override fun isLoading(): Boolean = loading

	override fun showLoading2() {
		loading = true
		super.showLoading2()
	}

	override fun showSpinner() {
		loading = true
		super.showSpinner()
	}

	override fun hideSpinner() {
		loading = false
		super.hideSpinner()
	}

	/**
	 * The log-in screens call this when a request has ended: the spinner goes and the action
	 * button stays as they set it.
	 */
	override fun hideActionButton() {
		hideSpinner()
	}

	override fun showError(message: String) {
		showErrorSnackbar(message)
	}

	/**
	 * Failed requests of this screen go to LoginErrorHandler, which shows the message for those
	 * it claims; the rest get the general one.
	 */
	private fun subscribe() {
		// The null check keeps repeated start calls from adding a second error subscription.
		if (errorSubscription == null) {
			errorSubscription = BasketStore.subscribeError { failure: RequestFailure ->
				handleError(failure, LoginErrorHandler(this))
			}
		}
	}

	override fun getView(): BaseView<*>? = view

	override fun start() {
		hideSpinner()
		subscribe()
		// A pending reset token wins over the welcome screen, and welcome stays pending until it
		// is shown.
		if (resetToken != null) {
			view?.showResetPassword()
		} else if (welcomePending) {
			view?.showWelcome()
			welcomePending = false
		}
	}

	override fun detachView() {
		this.view = null
		subscription?.dispose()
		subscription = null
		errorSubscription?.dispose()
		errorSubscription = null
	}

	private class LoginCallback(private val scenario: LoginContract.LoginScenario, private val presenter: LoginPresenter, private val login: APIUserLogin)
		: ApiCallback<Any?>() {
		override fun onSuccess(authToken_: Any?) {
			val authToken = authToken_ as APIUserAuthenticationToken

			val userId = authToken.userId
			// Without a user id the screen just closes, with no analytics, message or navigation.
			if (userId == null) {
				Log.wtf("jf.c", "Null user, should never happen")
				presenter.view?.finishLogin()
				return
			}

			val analytics = presenter.getFirebaseAnalytics()
			if (analytics != null) {
				val bundle = Bundle()
				bundle.putString(FirebaseAnalytics.Param.METHOD, "email")
				analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
				analytics.setUserId(userId)
			}

			// Identifies the user to Branch; the same identity again sends nothing.
			Branch.getInstance()?.setIdentity(userId)

			presenter.view?.showDialog(DialogAction(19))
			presenter.view?.setUserId(userId)
			presenter.view?.onLoginSuccess()
			presenter.showMessage("Successfully logged in")

			// When the view reports it is the task root, it navigates home; otherwise the login
			// screen finishes.
			if (presenter.view != null && presenter.view!!.isTaskRoot()) {
				presenter.view?.navigateHome()
			} else {
				presenter.view?.finishLogin()
			}
		}

		override fun onFailure(exc: Throwable) {
			// A 418 starts reCAPTCHA. On success the same credentials and scenario are retried; on
			// failure an alert shows and the spinner hides.
			if (exc is HttpException && exc.code() == 418) {
				presenter.verifyWithRecaptcha({
					presenter.login(login, scenario)
				}, {
					presenter.view?.showAlert(presenter.application.getString(R.string.robot_verification_failed), null, null)
					presenter.hideSpinner()
				})
				return
			}

			presenter.hideSpinner()

			// NORMAL_LOGIN adds no alert here. After sign-up or a password reset, the user is told
			// to log in by hand, and the alert's action calls finish.
			when (scenario) {
				LoginContract.LoginScenario.NORMAL_LOGIN -> {

				}
				LoginContract.LoginScenario.AFTER_SIGNUP -> {
					presenter.showAlertWithTitle("Your account has been registered but login failed. Please try to login using the email/password you just submitted.",
						{
							presenter.finish()
						})
				}
				LoginContract.LoginScenario.AFTER_PASSWORD_RESET -> {
					presenter.showAlertWithTitle("Please try to login using the password you've just submitted.",
						{
							presenter.finish()
						})
				}
			}

		}

	}

	companion object {
		const val NO_VALUE = 0
	}
}
