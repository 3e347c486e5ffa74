/*
 * View contract the OTP presenter drives: number display, reason texts, navigation to code entry,
 * closing, and host lookup.
 */
package app.otp

import com.jalnono.activities.otp.OtpContract
import mvp.PresenterView

interface OtpView2 : PresenterView<OtpPresenter> {
  fun showPhoneNumber(phoneNumber: String)
  fun showVerificationPage()
  fun getOtpHost(): OtpContract.Presenter?
  fun closeScreen()
  fun showPhoneReason(reason: String)
  fun showMobileReason(reason: String)
}
