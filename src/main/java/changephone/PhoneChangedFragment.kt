/*
 * Shows a success screen after the phone number changes, with a title, success icon, message and
 * an OK button. OK pops the back stack, and the toolbar title is set only when the host has a
 * presenter.
 */
package changephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.presenter.BindingFragment
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import app.ui.binding.IllustrationBaseBinding
import app.model.MessageBinder

class PhoneChangedFragment : BindingFragment<IllustrationBaseBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = IllustrationBaseBinding.inflate(inflater, container)
        val accountPresenter: AccountContract.Presenter? = (activity as AccountActivity).accountPresenter
        // OK pops the top back stack entry; if the fragment is detached the safe calls make it do
        // nothing.
        MessageBinder.showMessage(binding!!.includeIllustrationBase,
                getString(R.string.phone_changed_page_title),
                R.drawable.ic_success,
                getString(R.string.phone_changed_message),
                getString(R.string.ok)) { activity?.supportFragmentManager?.popBackStack() }
        if (accountPresenter != null) accountPresenter.setToolbarTitle(getString(R.string.phone_changed_title))
        return binding!!.root
    }
}
