package emailchange

import mvp.BasePresenter

/**
 * Presenter contract for [ChangeEmailView].
 */
interface ChangeEmailPresenter : BasePresenter<ChangeEmailView> {
  /**
   * Sends the request for the current user and shows the sent confirmation on success.
   */
  fun onNextClicked()
}
