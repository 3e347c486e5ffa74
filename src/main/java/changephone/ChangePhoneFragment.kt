/*
 * Lets the user edit the account's phone number inside the account activity, checking it on every
 * change and driving the activity's shared action button through the presenter. onCreateView
 * checks the layout's views, builds the binding, fills the field from the presenter's user and
 * validates once. It attaches the text watcher only after that first fill, so filling the field
 * does not count as an edit. validatePhone sets the button text, error text, enabled state and
 * click handler, and phoneEdited keeps error messages hidden until the first change.
 */
package changephone

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.presenter.BindingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import app.ui.binding.ScrollTextInputBinding
import org.openapitools.client.model.APIUser

class ChangePhoneFragment : BindingFragment<ScrollTextInputBinding>() {
    /**
     * Casts the host activity on every access, so the fragment must be attached to an
     * AccountActivity whenever this is read.
     */
    private val accountPresenter: AccountContract.Presenter?
        get() = (activity as AccountActivity).accountPresenter
    /**
     * Snapshot taken when the view is created; validatePhone compares against it to detect an
     * unchanged number.
     */
    private var user: APIUser? = null

    /**
     * Whether the phone number has been edited or not. If it hasn't, no error message should be
     * shown
     */
    private var phoneEdited = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_phone, container, false)
        // Fails for the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The card and the label are only checked for presence; the binding keeps just the scroll
        // root, the input and its layout.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.change_email_card) == null) {
            missingView(R.id.change_email_card)
        }
        val input = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.phone_number)
            ?: missingView(R.id.phone_number)
        if (ViewBindings.findChildViewById<TextView>(view, R.id.phone_number_label) == null) {
            missingView(R.id.phone_number_label)
        }
        val layout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.phone_number_text_input_layout)
            ?: missingView(R.id.phone_number_text_input_layout)
        // The layout's root must be a NestedScrollView or this cast throws.
        binding = ScrollTextInputBinding(view as NestedScrollView, input, layout)
        user = accountPresenter?.getUser()
        val phone = user?.telephoneNumber
        binding!!.input.setText(phone.toString())
        accountPresenter?.setToolbarTitle(getString(R.string.change_phone_title))
        // Runs before the watcher exists with phoneEdited still false, so it sets the button state
        // without showing any error text.
        validatePhone()
        accountPresenter?.showActionBarViews()
        binding!!.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any change sets the flag for good, including one that restores the original
                // number.
                phoneEdited = true
                validatePhone()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        accountPresenter?.hideActionButton()
        super.onDestroyView()
    }

    /**
     * Validates the phone number and shows applicable error messages
     */
    private fun validatePhone() {
        // While a submission is running the button is left as it is.
        if (accountPresenter?.isSubmitting == true) return
        // While the presenter is loading, its loading state is shown instead of validating.
        if (accountPresenter?.isLoading == true) {
            accountPresenter?.showLoading()
            return
        }
        accountPresenter?.setActionButtonText(getString(R.string.update))
        val phone = binding!!.input.getText()
        // Both the Patterns.PHONE regex and PhoneNumberUtils.isGlobalPhoneNumber must accept the
        // text.
        val isValid = (Patterns.PHONE.matcher(phone).matches()
                && PhoneNumberUtils.isGlobalPhoneNumber(phone.toString()))
        if (isValid) {
            // The unchanged check applies only after an edit: on creation a valid original number
            // skips it and enables the button. Typing and then restoring the original text shows
            // the error and disables the button.
            if (user?.telephoneNumber == phone.toString() && phoneEdited) {
                binding!!.layout.setError(getString(R.string.phone_number_not_changed))
                accountPresenter?.disableActionButton()
                return
            }
            binding!!.layout.setError(null)
            binding!!.layout.setErrorEnabled(false)
            // The handler reads the field when clicked, not the text validated here.
            accountPresenter?.setActionButtonClick {
                accountPresenter?.updatePhoneNumber(binding!!.input.getText().toString())
            }
            accountPresenter?.enableActionButton()
        } else {
            // Before any edit, an invalid number only disables the button, with no message.
            if (phoneEdited) binding!!.layout.setError(getString(R.string.phone_number_invalid))
            accountPresenter?.disableActionButton()
        }
    }
}
