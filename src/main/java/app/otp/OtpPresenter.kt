package app.otp

import app.mvp.BasePresenter

interface OtpPresenter : BasePresenter {
  /**
   * Called from the voice-call link to have the code sent again.
   */
  fun requestVoiceCode()
}
