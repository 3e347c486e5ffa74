/*
 * View contract for the confirmation screen: a loading state and the rate-app dialog.
 */
package confirmation

import mvp.BaseView

interface ConfirmationView : BaseView<ConfirmationPresenter> {
    fun showLoading()
    /**
     * In ConfirmationPresenterImpl each callback resets the rating threshold, and disable also
     * calls dismissRateDialog.
     */
    fun showRateAppDialog(
            snooze: () -> Unit,
            increment: () -> Unit,
            disable: () -> Unit,
    )

    fun dismissRateDialog()
}
