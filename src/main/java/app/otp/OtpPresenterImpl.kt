/*
 * Drives the phone-verification screen for signup or a number change. start takes the host from
 * the attached view, sets up the action button, picks the reason text and shows the formatted
 * number, or closes the screen if there is none. sendVerificationCode posts the number to the
 * repository, by voice or not, and SendCodeCallback then opens code entry or warns and hides the
 * button. view lives from attachView to detachView; otpHost from start to destroy.
 */
package app.otp

import android.telephony.PhoneNumberUtils
import app.basket.BasketStore
import com.jalnono.activities.otp.OtpContract
import org.openapitools.client.model.APITelephoneVerificationRequest
import retrofit2.HttpException
import io.reactivex.observers.DisposableSingleObserver

class OtpPresenterImpl : OtpPresenter {
  private var view: OtpView2? = null
  private var otpHost: OtpContract.Presenter? = null
  private val pendingRequests = LinkedHashSet<Any>()

  override fun attachView(view: OtpView2) {
    this.view = view
  }

  override fun detachView() {
    view = null
  }

  fun destroy() {
    otpHost = null
    pendingRequests.clear()
  }

  override fun requestVoiceCode() {
    // Setting resend allowed first makes the next request go by voice, since byVoice reads this
    // flag.
    otpHost?.setResendAllowed(true)
    sendVerificationCode()
  }

  override fun start() {
    otpHost = view?.getOtpHost()

    otpHost?.showActionBarViews()
    otpHost?.setActionButtonText("Continue")
    otpHost?.setActionButtonClick { sendVerificationCode() }
    otpHost?.enableActionButton()
    // A null getMobile() (no host or no answer) does not equal false, so resend stays disallowed;
    // for example, getMobile() true gives false and the mobile text with the voice link.
    otpHost?.setResendAllowed(otpHost?.getMobile() == false)

    if (otpHost?.isResendAllowed() == true) {
      // A purpose other than the two companion constants shows no reason text.
      when (otpHost?.getPurposeOfOtp()) {
        signup -> view?.showPhoneReason("To create your Mealbox account we need " +
                "to call you with a code to verify your phone " +
                "number.")
        changePhoneNumber -> view?.showPhoneReason("We need to call you with a code to " +
                "verify your new phone number.")
      }
    } else {
      when (otpHost?.getPurposeOfOtp()) {
        signup -> view?.showMobileReason("To create your Mealbox account we need " +
                "to send you a code to verify your phone " +
                "number. Please ensure this number is correct " +
                "before continuing.")
        changePhoneNumber -> view?.showMobileReason("We need to send you a code to verify your new " +
                "phone number. Please ensure this number is " +
                "correct before continuing..")
      }
    }

    otpHost?.hideKeyboard()

    val phoneNumber = otpHost?.getTelephoneNumber()

    if (phoneNumber != null) {
      // Formats with "GB" as the default country code.
      val formattedPhoneNumber = PhoneNumberUtils
              .formatNumber(phoneNumber, "GB")

      view?.showPhoneNumber(formattedPhoneNumber)
    } else {
      view?.closeScreen()
    }
  }

  fun sendVerificationCode() {
    otpHost?.showLoading2()

    val phoneNumber = otpHost?.getTelephoneNumber()
    phoneNumber?.let { phoneNumber ->
      val byVoice: Boolean = (otpHost?.isResendAllowed() ?: false)
              || (otpHost?.getMobile() == false)

      val request = APITelephoneVerificationRequest()
      request.telephoneNumber = phoneNumber
      request.sendByVoiceCall(byVoice)

      BasketStore.repository.apply {
        requestPhoneVerification(request,
                SendCodeCallback(phoneNumber, this@OtpPresenterImpl))
      }
    }
  }

  private class SendCodeCallback(phoneNumber: String,
                                 private val presenter: OtpPresenterImpl)
    : DisposableSingleObserver<Void>() {

    override fun onSuccess(next: Void?) {
      presenter.view?.showVerificationPage()
    }

    override fun onError(error: Throwable) {
      if (error is HttpException) {
        val httpCode = error.code()
        when(httpCode) {
          // Only these HTTP codes get a warning; other codes and non-HTTP errors reach the hide
          // call silently.
          417, 429 -> {
            presenter.otpHost?.showWarning("Too soon since last OTP code " +
                    "sent.  Please wait and try again.")
          }
          500 -> {
            presenter.otpHost?.showWarning("Something went wrong while trying " +
                    "to send the OTP code.  Please wait " +
                    "and try again.")
          }
        }
      }
      presenter.otpHost?.hideActionButton()
    }
  }

  companion object {
    const val signup = "signup"
    const val changePhoneNumber = "changePhoneNumber"
  }
}
