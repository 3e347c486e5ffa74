/*
 * Account presenter that keeps the attached view and, once start runs, the activity-level
 * presenter taken from that view. start must follow attachView, since the host comes from the
 * view; refreshAccount does nothing until a host is set.
 */
package account

import com.jalnono.R
import com.jalnono.JalnonoApplication
import com.jalnono.activities.account.AccountContract

class AccountPresenter2 : AccountView
{
    private val appContext = JalnonoApplication.instance
    private var view: AccountPresenter? = null
    private var host: AccountContract.Presenter? = null

    override fun attachView(view: AccountPresenter) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun refreshAccount() {
        host?.refresh()
    }

    fun detachHost() {
        host = null
    }

    override fun start() {
        host = view?.getAccountActions()
        host?.setToolbarTitle(appContext.getString(R.string.my_details_title))
    }
}
