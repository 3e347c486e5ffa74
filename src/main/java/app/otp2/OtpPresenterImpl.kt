/*
 * Drives the OTP screen. start reads the host's OtpContract.Presenter from the attached view,
 * labels the action button, chooses voice-call mode and arms the button from any stored code.
 * sendOtpCode asks the repository to send a code by SMS or voice call. attachView must come before
 * start, because start reads view?.otpActivity. stop clears activity, so later callbacks find it
 * null and their activity?. calls do nothing. Callback and action classes read view, activity and
 * otpCode directly.
 */
package app.otp2

import app.basket.BasketStore
import com.jalnono.activities.otp.OtpContract
import org.openapitools.client.model.APITelephoneVerificationRequest
import retrofit2.HttpException
import api.ApiCallback

class OtpPresenterImpl : OtpPresenter {
  internal var view: OtpEntryView? = null
  internal var activity: OtpContract.Presenter? = null
  private val pendingRequests = HashSet<Any>()

  /**
   * A non-null argument that is not an OtpEntryView throws ClassCastException.
   */
  override fun attachView(view: Any?) { this.view = view as OtpEntryView? }

  /**
   * Setting resend-allowed first makes the voiceCall check in sendOtpCode come out true.
   */
  override fun requestVoiceCall() {
    activity?.setResendAllowed(true)
    sendOtpCode()
  }

  override fun resendCode() { sendOtpCode() }

  override fun setOtpCode(otpCode: String) {
    this.otpCode = otpCode
    // A completed code arms the action button to submit it.
    activity?.enableActionButton()
    activity?.setActionButtonClick(SubmitCodeAction(this))
  }

  /**
   * Stays empty until the completion listener fires; start uses it to decide whether the button
   * submits.
   */
  internal var otpCode = ""

  override fun detachView() { this.view = null }

  fun stop() {
    activity = null
    pendingRequests.clear()
  }

  override fun start() {
    activity = view?.otpActivity

    // Any other purpose, or a null one, leaves the button text as it is.
    when (activity?.getPurposeOfOtp()) {
      "signup" -> activity?.setActionButtonText("Register")
      "changePhoneNumber" -> activity?.setActionButtonText("Submit")
    }

    activity?.hideActionButton()
    // Voice mode is shown when getMobile() is false or a resend is allowed; with no activity,
    // neither comparison holds.
    if (activity?.getMobile()==false || activity?.isResendAllowed()==true) view?.showVoiceCallFallback()
    view?.clearOtpInput()

    // With a stored code, the button is enabled and wired to submit; with none, it is disabled and
    // only shows a reminder toast.
    if (!otpCode.isEmpty()) {
      activity?.enableActionButton()
      activity?.setActionButtonClick(
        SubmitCodeAction(
          this
        )
      )
    } else {
      activity?.disableActionButton()
      activity?.setActionButtonClick(ShowEnterCodeAction(this))
    }
    activity?.toggleKeyboard()
  }

  fun sendOtpCode() {
    activity?.showSpinner()
    val number = activity?.getTelephoneNumber() ?: return
    // Same condition as in start, so the channel requested matches the mode on screen.
    val voiceCall = activity?.isResendAllowed() == true || activity?.getMobile() == false
    BasketStore.repository.requestPhoneVerification(APITelephoneVerificationRequest().apply {
      telephoneNumber = number
      sendByVoiceCall(voiceCall)
    }, SendCodeCallback(number!!, this, voiceCall))
  }

  class SendCodeCallback(s: String, private val otpPresenter: OtpPresenterImpl, private val voiceCall: Boolean) :
    ApiCallback<Void?>() {
    override fun onFailure(e: Throwable) {
      // Only 417 or 429 gets the throttling message; every failure hides the spinner.
      if (e is HttpException && e.code() ==417 || e is HttpException && e.code() ==429) otpPresenter.activity?.showErrorSnackbar("Too soon since last OTP code sent.  Please wait and try again.")
      otpPresenter.activity?.hideSpinner()
    }

    override fun onSuccess(void: Void?) {
      otpPresenter.activity?.hideSpinner()
      // The toast text depends on the channel that was requested.
      if (voiceCall) otpPresenter.activity?.showToast("Calling you now") else otpPresenter.activity?.showToast("Succesfully sent verification code")
    }
  }
}
