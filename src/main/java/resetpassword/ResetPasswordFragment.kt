/*
 * Inflates the reset-password layout, checks each required child view in turn and builds
 * ResetPasswordBinding from them. It fails with the resource name of the first view that is
 * missing. The keyboard action and every text change are forwarded to the presenter held by
 * FragmentPresenterDelegate, and the presenter reads the typed password and the login handler back
 * through the ResetPasswordView methods. The password field takes focus when it starts out empty.
 */
package resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import app.ui.binding.ResetPasswordBinding
import app.ui.presenter.FragmentPresenterDelegate

class ResetPasswordFragment : Fragment(), ResetPasswordView {

    /**
     * Null until onCreateView has found every required view; the accessors below assume it is set.
     */
    var binding: ResetPasswordBinding? = null

    /**
     * The lambda supplies the presenter instance; calls go through presenterHolder.presenter,
     * which may be null, and then they are skipped.
     */
    val presenterHolder = FragmentPresenterDelegate<ResetPasswordPresenter, ResetPasswordView>(this) {
        ResetPasswordPresenterImpl()
    }

    /**
     * Throws if called before onCreateView has built the binding.
     */
    override fun getPasswordText() = binding!!.password.text.toString()

    /**
     * Only works while the fragment is attached to a LoginActivity; any other host fails the cast.
     */
    override fun getLoginHandler() = (activity as LoginActivity).loginPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the view detached; the container only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_reset_password, container, false)
        // Tracks the first required view that could not be found
        var missingId = R.id.card_title
        val cardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.card_title)
        if (cardTitle != null) {
            // missingId is always moved to the next id before that id is looked up. For example,
            // if card_title and new_password_label exist but password does not, missingId is
            // R.id.password when the code falls through to the throw.
            missingId = R.id.new_password_label
            val newPasswordLabel = ViewBindings.findChildViewById<TextView>(view, R.id.new_password_label)
            if (newPasswordLabel != null) {
                missingId = R.id.password
                val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.password)
                if (password != null) {
                    missingId = R.id.password_card
                    // password_card is only required to exist; it is not stored in the binding.
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.password_card) != null) {
                        missingId = R.id.password_text_input_layout
                        val passwordLayout =
                            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.password_text_input_layout)
                        if (passwordLayout != null) {
                            // Assumes the layout's root is a NestedScrollView; it is passed to the
                            // binding twice, as the root and as another field.
                            val root = view as NestedScrollView
                            missingId = R.id.success_message
                            val successMessage = ViewBindings.findChildViewById<TextView>(view, R.id.success_message)
                            if (successMessage != null) {
                                binding = ResetPasswordBinding(
                                    root,
                                    cardTitle,
                                    newPasswordLabel,
                                    password,
                                    passwordLayout,
                                    root,
                                    successMessage
                                )

                                // The keyboard action submits and returns true, so the event
                                // counts as handled whatever the presenter does.
                                password.setOnEditorActionListener { _, _, _ ->
                                    presenterHolder.presenter?.submit()
                                    true
                                }
                                // After each edit the whole text goes to onPasswordChanged, which
                                // re-evaluates the action button.
                                binding!!.password.addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        presenterHolder.presenter?.onPasswordChanged(s.toString())
                                    }

                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    }
                                })

                                binding!!.password.text.let {
                                    // Focus is requested only when the field exists with no text,
                                    // so a restored password does not steal focus.
                                    if (it != null && it.isEmpty()) {
                                        binding!!.password.requestFocus()
                                    }
                                }
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Any lookup that failed ends here; getResourceName gives the full package:type/entry name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
