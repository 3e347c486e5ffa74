package emailchange

import com.jalnono.activities.account.AccountContract
import mvp.PresenterView

/**
 * Interface which acts as the [PresenterView] for the [ChangeEmailPresenter] and provides the account handler
 * used by [ChangeEmailPresenterImpl].
 */
interface ChangeEmailView : PresenterView<ChangeEmailPresenter> {
    /**
     * Read by the presenter in start(). When it is null, the presenter's actions do nothing.
     */
    val accountHandler : AccountContract.Presenter?
}
