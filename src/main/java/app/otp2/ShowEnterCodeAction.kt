/*
 * Action-button handler while no code is entered; shows a reminder toast.
 */
package app.otp2

class ShowEnterCodeAction(private val presenter: OtpPresenterImpl) : () -> Unit {
  override fun invoke() {
    presenter.activity?.showToast("Please enter the code we have sent to your phone")
  }
}
