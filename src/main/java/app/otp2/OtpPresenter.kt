/*
 * Presenter actions: store a completed code, resend it, or request a call.
 */
package app.otp2

import mvp.BasePresenter

interface OtpPresenter : BasePresenter<Any?> {
    fun setOtpCode(otpCode: String)
    fun resendCode()
    fun requestVoiceCall()
}
