/*
 * Builds the change-password form inside the account screen and keeps the host's shared action
 * button in step with the two password fields. onCreateView wraps the looked-up views in a
 * ChangePasswordBinding, runs a first check and attaches one watcher per field. Each watcher marks
 * its field as edited and re-runs validateAndSubmit, which wires the button to
 * PasswordChangeAction only while both fields pass. Errors show only on edited fields.
 */
package app.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import app.ui.binding.ChangePasswordBinding
import app.ui.presenter.BindingFragment

class ChangePasswordFragment : BindingFragment<ChangePasswordBinding>() {

    /**
     * Both flags start false and are only set true, each by its field's watcher; while false, an
     * invalid field disables the button without showing an error.
     */
    var currentPasswordChanged = false
    var newPasswordChanged = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        with(inflater.inflate(R.layout.fragment_change_password, container, false)) {
            findViewById<CardView>(R.id.change_email_card)
                    ?: throw missingView(this, R.id.change_email_card)
            val current_password = findViewById<TextInputEditText>(R.id.current_password)
                    ?: throw missingView(this, R.id.current_password)
            findViewById<TextView>(R.id.current_password_label)
                    ?: throw missingView(this, R.id.current_password_label)
            val current_password_text_input_layout = findViewById<TextInputLayout>(R.id.current_password_text_input_layout)
                    ?: throw missingView(this, R.id.current_password_text_input_layout)
            val new_password = findViewById<TextInputEditText>(R.id.new_password)
                    ?: throw missingView(this, R.id.new_password)
            findViewById<TextView>(R.id.new_password_label)
                    ?: throw missingView(this, R.id.new_password_label)
            val new_password_text_input_layout = findViewById<TextInputLayout>(R.id.new_password_text_input_layout)
                    ?: throw missingView(this, R.id.new_password_text_input_layout)
            // The cast requires the layout root to be a NestedScrollView, otherwise
            // ClassCastException is thrown.
            binding = ChangePasswordBinding(
                    this as NestedScrollView,
                    current_password,
                    current_password_text_input_layout,
                    new_password,
                    new_password_text_input_layout)

            accountView?.setToolbarTitle(getString(R.string.change_password_title))
            // Runs before the watchers exist and with both flags false, so on first display empty
            // fields just disable the button.
            validateAndSubmit()
            accountView?.showActionBarViews()

            binding!!.apply {
                currentPassword?.addTextChangedListener(CurrentPasswordWatcher(this@ChangePasswordFragment))
                newPassword?.addTextChangedListener(NewPasswordWatcher(this@ChangePasswordFragment))
            }
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        accountView?.hideActionBarViews()
        super.onDestroyView()
    }

    fun validateAndSubmit() {
        // During a submit the button is left untouched; while loading, only the loading state is
        // shown and no field is checked.
        if (accountView?.isSubmitting == true) {
            return
        } else if (accountView?.isLoading == true) {
            accountView?.showLoading()
        } else {
            accountView?.setActionButtonText(getString(R.string.update))
            val currentPasswordIsValid = validatePasswordField(binding!!.currentPasswordTextInputLayout, currentPasswordChanged)
            val newPasswordIsValid = validatePasswordField(binding!!.newPasswordTextInputLayout, newPasswordChanged)
            if (currentPasswordIsValid && newPasswordIsValid) {
                accountView?.setActionButtonClick(PasswordChangeAction(this))
                accountView?.enableActionButton()
            } else {
                accountView?.disableActionButton()
            }
        }
    }

    /**
     * Passes only a non-blank value of six or more characters and clears its error: "abc" (3) or "
     * " fails, "abcdef" passes. A failing field gets the requirements error only when fieldChanged
     * is true.
     */
    fun validatePasswordField(
            inputLayout: TextInputLayout,
            fieldChanged: Boolean): Boolean {
        // With no edit text, the null text becomes the string "null", four characters, so the
        // field fails as too short.
        val value = inputLayout.editText?.text.toString()
        val valueIsBlank = value.isBlank()
        val valueIsTooShort = !valueIsBlank && value.length < 6
        return when {
            valueIsBlank || valueIsTooShort -> {
                if (fieldChanged) {
                    inputLayout.error = getString(R.string.password_requirements)
                }
                false
            }
            else -> {
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
                true
            }
        }
    }

    // Same failure a generated view binding reports when a required child view is absent
    private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Read afresh on each access; the cast throws if the fragment is detached or its activity is
     * not an AccountActivity.
     */
    val accountView: AccountContract.Presenter? get() = (activity as AccountActivity).accountPresenter
}
