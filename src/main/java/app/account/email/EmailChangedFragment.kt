/*
 * Shows a success illustration page after an email change, using the body text named by the
 * "body_string_id" argument with {{email}} replaced by the user's current address. Its OK button
 * dismisses through the account presenter.
 */
package app.account.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.MessageBinder
import app.ui.binding.IllustrationBaseBinding
import app.ui.presenter.BindingFragment
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity

class EmailChangedFragment : BindingFragment<IllustrationBaseBinding>()
{
    var bodyStringId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // If no arguments are set, bodyStringId stays null and the getString call in onCreateView
        // throws.
        arguments?.let {bundle ->
            bodyStringId = bundle.getInt("body_string_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        binding = IllustrationBaseBinding.inflate(inflater, container)
        val presenter = (activity as AccountActivity).accountPresenter
        val user = presenter?.getUser()
        binding!!.apply {
            MessageBinder.showMessage(this.includeIllustrationBase,
                getString(R.string.email_changed_page_title),
                R.drawable.il_email_success,
                getString(bodyStringId!!)
                    .replace("{{email}}", user?.emailAddress.toString()),
                getString(R.string.ok)
            ) {
                presenter?.dismiss()
            }
        }
        // The toolbar title here is a fixed literal.
        presenter?.setToolbarTitle("Complete")
        return binding!!.root
    }
}
