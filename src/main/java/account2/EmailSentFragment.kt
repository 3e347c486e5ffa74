/*
 * Shows a confirmation screen after an email has been sent. onCreate copies the address and a
 * string resource id from the arguments, and onCreateView then fills the shared message layout
 * from them, so the arguments must be set before the view is built. The host must be an
 * AccountActivity, or the cast in onCreateView throws.
 */
package account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnono.R
import com.jalnono.activities.account.AccountActivity

import databinding.FragmentEmailSentBinding

import app.ui.presenter.BindingFragment

import app.model.MessageBinder

/**
 * A fragment confirming that an email has been sent.
 */
class EmailSentFragment : BindingFragment<FragmentEmailSentBinding>() {

    var email: String? = null
    var bodyStringId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            email = getString("email")
            // getInt returns 0 for a missing key, so this field stays null only when the fragment
            // has no arguments at all.
            bodyStringId = getInt("body_string_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailSentBinding.inflate(inflater, container)

        (activity as AccountActivity).accountPresenter?.let {
            it.setToolbarTitle(getString(R.string.email_sent_title))
            it.hideSpinner()
        }

        // The values are copied to locals so the null check below can smart-cast them; the mutable
        // properties themselves cannot be smart-cast.
        val currentEmail = email
        val currentBodyStringId = bodyStringId

        if (currentEmail == null || currentBodyStringId == null) {
            // Without an email or body text, go back to the previous view
            activity?.supportFragmentManager?.popBackStack()
            // A view is still returned because onCreateView must supply one, even while the
            // fragment is being popped.
            return binding!!.root
        }

        val viewBinding = binding!!.includeIllustrationBase
        val title = getString(R.string.thank_you)
        val drawableId = R.drawable.il_email_sent
        val body = getString(
            currentBodyStringId
        ).replace("{{email}}", currentEmail)
        val buttonText = getString(R.string.ok)

        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named after this class
        // is popped along with everything above it.
        val buttonCallback: () -> Unit = {
            // Pop the back stack up to this fragment
            activity?.supportFragmentManager?.popBackStack(EmailSentFragment::class.java.name, 1)
        }

        MessageBinder.showMessage(
            binding = viewBinding,
            title = title,
            illustrationResId = drawableId,
            body = body,
            buttonText = buttonText,
            onButtonClick = buttonCallback
        )

        return binding!!.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
