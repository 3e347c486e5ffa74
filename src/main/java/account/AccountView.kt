/*
 * Binds to AccountPresenter and adds a request to refresh the shown account.
 */
package account

import mvp.BasePresenter

interface AccountView : BasePresenter<AccountPresenter> {
    fun refreshAccount()
}
