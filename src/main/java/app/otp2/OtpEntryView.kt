/*
 * Fragment-side contract: the host's OtpContract presenter, plus two screen resets.
 */
package app.otp2

import com.jalnono.activities.otp.OtpContract
import mvp.PresenterView

interface OtpEntryView : PresenterView<OtpPresenter> {
    val otpActivity: OtpContract.Presenter?
    fun showVoiceCallFallback()
    fun clearOtpInput()
}
