/*
 * Binds to AccountView and supplies the account actions, which may be null.
 */
package account

import com.jalnono.activities.account.AccountContract
import mvp.PresenterView

interface AccountPresenter : PresenterView<AccountView> {
    fun getAccountActions(): AccountContract.Presenter?
}
