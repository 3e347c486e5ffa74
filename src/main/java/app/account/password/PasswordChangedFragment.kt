/*
 * Shows the success page after a password change, filling the shared illustration layout with a
 * title, success image, message and OK button through MessageBinder. The host activity's account
 * presenter only updates the toolbar title here. Pressing OK leaves the page by popping the back
 * stack.
 */
package app.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import app.model.MessageBinder
import app.ui.binding.IllustrationBaseBinding
import app.ui.presenter.BindingFragment

class PasswordChangedFragment : BindingFragment<IllustrationBaseBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IllustrationBaseBinding.inflate(inflater, container)

        val view: AccountContract.Presenter?
                = (activity as AccountActivity).accountPresenter
        val illustrationBase = binding!!.includeIllustrationBase

        MessageBinder.showMessage(
                binding = illustrationBase,
                title = getString(R.string.password_changed_page_title),
                illustrationResId = R.drawable.ic_success,
                body = getString(R.string.password_changed_message),
                buttonText = getString(R.string.ok)) {
            // Pops one back-stack entry; if the fragment is already detached, activity is null and
            // nothing happens.
            activity?.supportFragmentManager?.popBackStack()
        }

        view?.apply {
            setToolbarTitle(getString(R.string.password_changed_title))
        }

        return binding!!.root
    }
}
