/*
 * Builds a form for a new email address plus the current password, checks both on every edit, and
 * enables the host activity's action button only when both pass. onCreateView looks up the views,
 * wraps them in a binding, reads the user from the presenter, runs a first check and then attaches
 * two text watchers that set the touched flags and check again. The touched flags keep error text
 * hidden until a field has been edited, though the button stays disabled. The presenter is fetched
 * from the host activity on each access.
 */
package app.account.email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import app.ui.binding.ChangeEmailBinding
import app.ui.presenter.BindingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import org.openapitools.client.model.APIUser

class ChangeEmailFragment : BindingFragment<ChangeEmailBinding>()
{
    var user: APIUser? = null
    var emailTouched = false
    var passwordTouched = false

    fun validateForm()
    {
        // While a submit is in progress, checking is skipped so the button state set by the submit
        // is left alone.
        if (accountCallback?.isSubmitting == true) return
        // While loading, only the loading indicator is shown and no field is checked.
        if (accountCallback?.isLoading == true) accountCallback?.showLoading()
        else
        {
            accountCallback?.setActionButtonText(getString(R.string.update))
            var valid = true
            var inputValid: Boolean
            binding!!.emailAddress.text.let {
                // The address must match the platform email pattern and differ from the current
                // one, so re-entering user.emailAddress passes the pattern but fails with the
                // not-changed message.
                val matches = it != null && Patterns.EMAIL_ADDRESS.matcher(it).matches()
                inputValid = matches && user?.emailAddress != it.toString()
                if (inputValid)
                {
                    binding!!.emailLayout.error = null
                    binding!!.emailLayout.isErrorEnabled = false
                }
                else
                {
                    if (emailTouched)
                        if (!matches) binding!!
                            .emailLayout.error = getString(R.string.email_invalid)
                        else binding!!
                            .emailLayout.error = getString(R.string.email_not_changed)
                    valid = false
                }

            }

            binding!!.password.text.let {
                // Only length is checked: "abc12" (5 chars) fails, "abc123" passes.
                inputValid = it != null && it.length >= 6
                if (inputValid)
                {
                    binding!!.passwordLayout.error = null
                    binding!!.passwordLayout.isErrorEnabled = false
                }
                else
                {
                    if (passwordTouched)
                        binding!!.passwordLayout.error =
                            getString(R.string.password_requirements)
                    valid = false
                }
            }

            if (valid) // Ready to change email address:
            {
                // The lambda reads both fields at click time, so the values sent are those present
                // when the button is pressed.
                accountCallback?.setActionButtonClick {
                    accountCallback?.changeEmail(binding!!.emailAddress.text.toString(), binding!!.password.text.toString())
                }
                accountCallback?.enableActionButton()
            }
            else accountCallback?.disableActionButton()
        }
    }

    /**
     * Requires the fragment to be attached to an AccountActivity, otherwise the cast throws.
     */
    val accountCallback: AccountContract.Presenter?
        get() = (activity as AccountActivity).accountPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        val v: View = inflater.inflate(R.layout.fragment_change_email, container, false)
        // Fails view creation with the resource name of any expected view the layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // The card and the two labels are looked up only to require that they exist.
        v.findViewById<CardView>(R.id.change_email_card) ?: missing(R.id.change_email_card)
        val emailAddress = v.findViewById<TextInputEditText>(R.id.email_address)
            ?: missing(R.id.email_address)
        v.findViewById<TextView>(R.id.email_label) ?: missing(R.id.email_label)
        val emailLayout = v.findViewById<TextInputLayout>(R.id.email_text_input_layout)
            ?: missing(R.id.email_text_input_layout)
        val password = v.findViewById<TextInputEditText>(R.id.password)
            ?: missing(R.id.password)
        v.findViewById<TextView>(R.id.password_label) ?: missing(R.id.password_label)
        val passwordLayout = v.findViewById<TextInputLayout>(R.id.password_text_input_layout)
            ?: missing(R.id.password_text_input_layout)
        binding = ChangeEmailBinding(
            v as NestedScrollView,
            emailAddress,
            emailLayout,
            password,
            passwordLayout,
        )
        // Read before the first check so the not-changed comparison has the current address.
        user = accountCallback?.getUser()
        accountCallback?.setToolbarTitle(getString(R.string.change_email_title))
        // Runs before the watchers exist, with both touched flags false, so empty fields disable
        // the button without showing errors.
        validateForm()
        accountCallback?.showActionBarViews()
        binding!!.emailAddress.addTextChangedListener(EmailTextWatcher(this))
        binding!!.password.addTextChangedListener(PasswordTextWatcher(this))

        return binding!!.root
    }

    override fun onDestroyView()
    {
        // The action button belongs to the activity, so it is hidden when this form goes away.
        accountCallback?.hideActionButton()
        super.onDestroyView()
    }

}
