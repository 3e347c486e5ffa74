/*
 * Presenter contract that adds a request to send the code by voice.
 */
package app.otp

import mvp.BasePresenter

interface OtpPresenter : BasePresenter<OtpView2> {
  fun requestVoiceCode()
}
