/*
 * Shows the password step of login. It inflates the layout, checks and binds every required child
 * view, then forwards typing, the Done key and the forgot-password link to the presenter held by
 * FragmentPresenterDelegate. The presenter reads back the typed password through getPassword, and
 * the host LoginActivity's login presenter through getLoginService. The reset-email dialog is
 * created here on request and dismissed on the next resume.
 */
package app.login.password

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.binding.PasswordEntryBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import login.LoginContract
import util.ViewFinder as ViewLookup

class PasswordEntryFragment : Fragment(), PasswordEntryView {

    /**
     * Set only once onCreateView has found every view, and getPassword relies on it through !!.
     */
    private var binding: PasswordEntryBinding? = null

    /**
     * The lambda supplies a PasswordEntryPresenter to the delegate, and callers reach it through
     * presenter.presenter, which is nullable, so every call here uses ?. .
     */
    val presenter: FragmentPresenterDelegate<PasswordEntryListener, PasswordEntryView> = FragmentPresenterDelegate(this, { PasswordEntryPresenter() })

    /**
     * Keeps the last reset-email dialog so that onResume can dismiss it.
     */
    private var dialog: AlertDialog? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_passwordentry, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.card_title
        val cardTitle = ViewLookup.findChildView(view, R.id.card_title) as TextView?
        if (cardTitle != null) {
            missingId = R.id.content_container
            val contentContainer = ViewLookup.findChildView(view, R.id.content_container) as ConstraintLayout?
            if (contentContainer != null) {
                missingId = R.id.forgot_password_link
                val forgotPasswordLink = ViewLookup.findChildView(view, R.id.forgot_password_link) as TextView?
                if (forgotPasswordLink != null) {
                    missingId = R.id.password
                    val password = ViewLookup.findChildView(view, R.id.password) as TextInputEditText?
                    if (password != null) {
                        missingId = R.id.password_card
                        val passwordCard = ViewLookup.findChildView(view, R.id.password_card) as CardView?
                        if (passwordCard != null) {
                            missingId = R.id.password_label
                            val passwordLabel = ViewLookup.findChildView(view, R.id.password_label) as TextView?
                            if (passwordLabel != null) {
                                missingId = R.id.password_text_input_layout
                                val passwordTextInputLayout = ViewLookup.findChildView(view, R.id.password_text_input_layout) as TextInputLayout?
                                if (passwordTextInputLayout != null) {
                                    // The root view itself is cast to NestedScrollView without a
                                    // check, then passed as both the first and the ninth binding
                                    // argument.
                                    val scrollView = view as NestedScrollView
                                    missingId = R.id.you_have_got_an_account
                                    val accountPrompt = ViewLookup.findChildView(view, R.id.you_have_got_an_account) as TextView?
                                    if (accountPrompt != null) {
                                        val binding = PasswordEntryBinding(scrollView, cardTitle, contentContainer, forgotPasswordLink,
                                                password, passwordCard, passwordLabel, passwordTextInputLayout, scrollView, accountPrompt)
                                        this.binding = binding

                                        // Kind 0 makes EditorActionListener treat this fragment as
                                        // PasswordEntryFragment and call submitPassword when Done
                                        // is pressed.
                                        binding.password.setOnEditorActionListener(EditorActionListener(0, this))

                                        // Every edit re-runs the presenter's onPasswordChanged,
                                        // which enables or disables the host's action button
                                        // against the six-character minimum.
                                        binding.password.addTextChangedListener(object: TextWatcher {
                                            override fun afterTextChanged(s: Editable?) {
                                                val listener = presenter.presenter
                                                listener?.onPasswordChanged(s.toString())
                                            }

                                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                                        })

                                        // Focus is requested only when the field is empty.
                                        if (binding.password.text?.length == 0) {
                                            binding.password.requestFocus()
                                        }

                                        binding.forgotPasswordLink.setOnClickListener { presenter.presenter?.forgotPassword() }

                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // missing view, and it is turned into a resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Throws through !! if onCreateView has not bound the views.
     */
    override fun getPassword(): String {
        return binding!!.password.text.toString()
    }

    /**
     * The host activity is cast directly, so this throws when the fragment is detached or hosted
     * by another activity.
     */
    override fun getLoginService(): LoginContract? {
        return (activity as LoginActivity).loginPresenter
    }


    /**
     * The dialog is built only when a context exists; otherwise the stored dialog becomes null.
     */
    override fun showResetEmailSent() {
        dialog = context?.let { context ->
            val builder = AlertDialog.Builder(context, R.style.JalnonoDialogTheme)
            val dialogView: View = layoutInflater.inflate(R.layout.dialog_account_verification_email_sent, null)
            dialogView.findViewById<TextView>(R.id.dialog_message).text = "We've sent you an email. Please click on the link within to reset your password."

            builder.setView(dialogView)
            builder.setPositiveButton("Dismiss", null)
            val alert = builder.create()

            // AlertDialog creates its buttons during show(), so the positive button is widened to
            // MATCH_PARENT only afterwards.
            alert.show()
            alert.getButton(DialogInterface.BUTTON_POSITIVE).layoutParams = alert.getButton(DialogInterface.BUTTON_POSITIVE).layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            alert
        }
    }


    override fun onResume() {
        super.onResume()
        // Any reset-email dialog still open is closed when the fragment comes back to the
        // foreground.
        dialog?.dismiss()
    }
}
