/*
 * On click, action 0 asks the fragment's account actions for phone entry. Any other value swaps a
 * new email-change fragment into the host activity's fragment container.
 */
package account

import android.view.View
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import emailchange.ChangeEmailFragment

class AccountNavClickListener(val fragment: AccountFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.getAccountActions()?.showPhoneEntry()
            else -> {
                val activity = fragment.activity as AccountActivity
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // Adding the transaction to the back stack before committing lets Back return to
                // the previous screen.
                transaction.addToBackStack(ChangeEmailFragment::class.java.name)
                transaction.replace(R.id.fragment_container, ChangeEmailFragment())
                transaction.commit()
            }
        }
    }
}
