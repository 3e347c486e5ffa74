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

  override fun bindView(view: Any?) { this.view = view as OtpEntryView? }

  override fun requestVoiceCall() {
    // Setting isResendAllowed makes this send, and every later start, use the voice-call path.
    activity?.isResendAllowed = true
    sendOtpCode()
  }

  override fun resendCode() { sendOtpCode() }

  override fun setOtpCode(otpCode: String) {
    this.otpCode = otpCode
  }

  internal var otpCode = ""

  override fun unbindView() { this.view = null }

  /**
   * Callbacks reach the screen through activity?, so once activity is cleared, late responses
   * change nothing.
   */
  override fun stop() {
    activity = null
    pendingRequests.clear()
  }

  override fun start() {
    activity = view?.otpActivity

    when (activity?.purposeOfOtp) {
      "signup" -> activity?.setActionButtonText("Register")
      "changePhoneNumber" -> activity?.setActionButtonText("Submit")
    }

    activity?.hideActionButton()
    // The voice option is shown when the number is not mobile or a call was already requested.
    if (activity?.mobile==false || activity?.isResendAllowed==true) view?.showVoiceCallFallback()
    view?.clearOtpInput()

    // With a stored code, the button is disabled but wired to submit; with none, it is enabled and
    // only shows a reminder toast.
    if (!otpCode.isEmpty()) {
      activity?.disableActionButton()
      activity?.setActionButtonClick(
        SubmitCodeAction(
          this
        )
      )
    } else {
      activity?.enableActionButton()
      activity?.setActionButtonClick(ShowEnterCodeAction(this))
    }
    activity?.toggleKeyboard()
  }

  fun sendOtpCode() {
    activity?.resetState()
    // With no telephone number, no request is sent, but resetState has already run.
    val number = activity?.telephoneNumber ?: return
    val voiceCall = activity?.isResendAllowed == true || activity?.mobile == false
    BasketStore.repository.requestPhoneVerification(APITelephoneVerificationRequest().apply {
      telephoneNumber = number
      sendByVoiceCall(voiceCall)
    }, SendCodeCallback(number!!, this, voiceCall))
  }

  class SendCodeCallback(s: String, private val otpPresenter: OtpPresenterImpl, private val voiceCall: Boolean) :
    ApiCallback<Void?>() {
    override fun onFailure(e: Throwable) {
      if (e is HttpException && e.code() ==417 || e is HttpException && e.code() ==429) otpPresenter.activity?.showError("Too soon since last OTP code sent.  Please wait and try again.")
      otpPresenter.activity?.hideSpinner()
    }

    override fun onSuccess(void: Void?) {
      otpPresenter.activity?.hideSpinner()
      if (voiceCall) otpPresenter.activity?.showToast("Calling you now") else otpPresenter.activity?.showToast("Succesfully sent verification code")
    }
  }
}
