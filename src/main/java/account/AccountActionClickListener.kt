/*
 * On click, action 0 shows account details; any other action value shows the email form.
 */
package account

import android.view.View

class AccountActionClickListener(val fragment: AccountFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.getAccountActions()?.showAccountDetails()
            else -> fragment.getAccountActions()?.showEmailForm()
        }
    }
}
