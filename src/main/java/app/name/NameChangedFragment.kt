/*
 * Shows a confirmation after a name change. It inflates an illustration layout and fills it
 * through MessageBinder with a title, a success icon, a message and an OK button. When the account
 * presenter exists, it also sets the toolbar title.
 */
package app.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.MessageBinder
import app.ui.binding.IllustrationBaseBinding
import app.ui.presenter.BindingFragment
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity

/**
 * Name changed confirmation screen
 */
class NameChangedFragment: BindingFragment<IllustrationBaseBinding>() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = IllustrationBaseBinding.inflate(inflater, container)
        // The presenter may be null. The message is still shown, and only the toolbar title is
        // skipped.
        val presenter = (activity as AccountActivity).accountPresenter
        // The OK action pops the top back stack entry. When the fragment is detached, activity is
        // null and the tap does nothing.
        MessageBinder.showMessage(
                binding!!.includeIllustrationBase,
                getString(R.string.name_changed_page_title),
                R.drawable.ic_success,
                getString(R.string.name_changed_message),
                getString(R.string.ok),
                { activity?.supportFragmentManager?.popBackStack() }
        )
        presenter?.setToolbarTitle(getString(R.string.name_changed_title))
        return binding!!.root
    }
}
