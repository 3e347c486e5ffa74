package login

import android.net.Uri
import android.os.Bundle
import android.util.Log
import api.ApiCallback
import io.reactivex.disposables.Disposable
import app.base.BasePresenter
import app.base.BaseView
import app.basket.BasketStore
import app.dialog.DialogAction
import app.repository.AuthRequestType
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.R
import com.jalnono.JalnonoApplication
import org.json.JSONException
import org.json.JSONObject
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUserAuthenticationToken
import org.openapitools.client.model.APIUserLogin
import retrofit2.HttpException

class LoginPresenter() : BasePresenter<LoginView>(), LoginContract {

	private var view: LoginView? = null
	private var subscription: Disposable? = null
	private var signUpRequest: APICreateUser? = null
	/**
	 * The welcome screen is shown at most once per presenter, and a pending reset token takes
	 * priority over it.
	 */
	private var welcomePending = true
	private val application: JalnonoApplication = JalnonoApplication.getInstance()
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
		// Only basket-fetch failures are reported here. detachView disposes this subscription, so
		// attach and detach calls must pair.
		subscription = BasketStore.subscribeError { errorRequest: AuthRequestType ->
			if (errorRequest == AuthRequestType.GET_BASKETS) {
				hideProgress()
				showError(application.getString(R.string.nav_cookingfeed_network_error))
			}
		}
	}

	override fun handleDeepLink(uri: Uri) {
		val pathSegments = uri.pathSegments
		// A path such as resetpassword/abc sets the token to abc. Any other link leaves an earlier
		// token in place.
		if (pathSegments != null && pathSegments.size > 1 && pathSegments[0] == "resetpassword") {
			resetToken = pathSegments[1]
		}
	}

	override fun onSignUpComplete() {
		// Logs in with the credentials just submitted. Nothing happens if no sign-up request was
		// set.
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

	override fun onStop() {

	}

	override fun getBaseView(): BaseView<*>? = view

	override fun start() {
		hideProgress()
		subscribe()
		if (resetToken != null) {
			view?.showResetPassword()
		} else if (welcomePending) {
			view?.showWelcome()
			welcomePending = false
		}
	}

	/**
	 * Clearing the view makes view calls from callbacks that are still in flight do nothing.
	 */
	override fun detachView() {
		this.view = null
		subscription?.dispose()
		subscription = null
	}

	private class LoginCallback(private val scenario: LoginContract.LoginScenario, private val presenter: LoginPresenter, private val login: APIUserLogin)
		: ApiCallback() {
		override fun onSuccess(authToken_: Any?) {
			// This cast throws if the repository delivers anything other than an authentication
			// token.
			val authToken = authToken_ as APIUserAuthenticationToken

			val userId = authToken.userId
			if (userId == null) {
				Log.wtf("jf.c", "Null user, should never happen")
				presenter.view?.showLoginError()
				return
			}

			val analytics = presenter.analytics
			if (analytics != null) {
				val bundle = Bundle()
				bundle.putString(FirebaseAnalytics.Param.METHOD, "email")
				analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
				analytics.setUserId(userId)
			}

			// Builds an identify request carrying the user id and queues it unless the identity is already stored
			val branch = xl.c_2.f()
			xl.c_2.u = userId
			val context = branch.d
			val request: xl.m_2 = xl.p_2(context, 5)
			val prefs = request.c
			val post = JSONObject()
			try {
				post.put("randomized_bundle_token", prefs.f())
				post.put("randomized_device_token", prefs.g())
				post.put("session_id", prefs.k("bnc_session_id"))
				// The link click id is sent only when the stored value is not the no-value marker.
				if (prefs.k("bnc_link_click_id") != "bnc_no_value") {
					post.put("link_click_id", prefs.k("bnc_link_click_id"))
				}
				post.put("identity", userId)
				request.l(post)
			} catch (e: JSONException) {
				e.printStackTrace()
				// A body that failed to build flags the request so it is never queued below.
				request.f = true
			}

			var queued = false
			if (!request.f && xl.m_2.b(context)) {
				val identity = try {
					request.a.getString("identity")
				} catch (e: JSONException) {
					null
				}
				// Skipped when the identity is empty or equals the stored one, so logging in again
				// as the same user sends nothing.
				if (!identity.isNullOrEmpty() && identity != prefs.k("bnc_identity")) {
					branch.e.f(request)
					queued = true
				}
			}
			if (!queued) {
				try {
					request.a.getString("identity")
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			}

			presenter.view?.showDialog(DialogAction(19))
			presenter.view?.setUserId(userId)
			presenter.view?.onLoginSuccess()
			presenter.showMessage("Successfully logged in")

			if (presenter.view != null && presenter.view!!.isTaskRoot()) {
				presenter.navigateHome()
			} else {
				presenter.view?.showLoginError()
			}
		}

		override fun onFailure(exc: Throwable) {
			// On status 418 the user can retry with the same credentials and scenario. Progress is
			// hidden only if they decline.
			if (exc is HttpException && exc.code() == 418) {
				presenter.view?.showRetryDialog({
					presenter.login(login, scenario)
				}, {
					presenter.view?.showErrorDialog(presenter.application.getString(R.string.robot_verification_failed), null, null)
					presenter.hideProgress()
				})
				return
			}

			presenter.hideProgress()

			// A FIRST login failure only hides progress. The other scenarios show an error whose
			// action closes the screen.
			when (scenario) {
				LoginContract.LoginScenario.FIRST -> {

				}
				LoginContract.LoginScenario.AFTER_SIGNUP -> {
					presenter.showErrorWithAction("Your account has been registered but login failed. Please try to login using the email/password you just submitted.",
						{
							presenter.close()
						})
				}
				LoginContract.LoginScenario.SIMPLE -> {
					presenter.showErrorWithAction("Please try to login using the password you've just submitted.",
						{
							presenter.close()
						})
				}
			}

		}

	}

	companion object {
		const val NO_VALUE = 0
	}
}
