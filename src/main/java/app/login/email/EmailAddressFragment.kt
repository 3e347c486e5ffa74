/*
 * Shows the email entry form of the login flow, passes each edit to its presenter, and exposes the
 * typed text and the next screens back to it. onCreateView inflates the layout and fails at once
 * if a required view ID is missing. It keeps the scroll root, the input and its TextInputLayout in
 * a binding, then wires the keyboard action and a text watcher. The presenter checks the address
 * and calls back showInvalidEmail, navigateToPassword or navigateToAccountCreation. Both
 * navigation methods replace the content of fragment_container and push the step onto the back
 * stack.
 */
package app.login.email

import app.checkout2.EditorActionListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.login.password.PasswordEntryFragment
import app.signup.SignupFragment
import app.ui.binding.ScrollTextFormBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import login.LoginContract

class EmailAddressFragment : Fragment(), EmailView {
    /**
     * Pairs this fragment, as the view, with a presenter built by PresenterFactory; the watcher
     * reaches it through a nullable presenter, so an edit made while none is present is dropped.
     */
    val presenterHolder =
        FragmentPresenterDelegate<EmailPresenterContract, EmailView>(this, PresenterFactory)
    /**
     * Reached from the lookup callback when the server answers 404; adding to the back stack lets
     * Back return to the email form instead of leaving the flow.
     */
    override fun navigateToAccountCreation() {
        val fragment: SignupFragment = SignupFragment()
        val manager: FragmentManager = parentFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.addToBackStack(SignupFragment::class.java.name)
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    /**
     * Assigned in onCreateView; the binding getter below uses !!, so any member that reads it
     * before then throws NullPointerException.
     */
    private var _binding: ScrollTextFormBinding? = null
    private val binding get() = _binding!!
    /**
     * The cast throws if the host is not a LoginActivity, or if the fragment has no activity at
     * the time of the call.
     */
    override val listener: LoginContract?
        get() = (activity as LoginActivity).loginPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val root = inflater.inflate(R.layout.fragment_email_address, container, false)
        // Each lookup throws with the resource name when the layout lacks the ID, so a layout
        // change that drops a view fails here at creation rather than later.
        val contentContainer = root.findViewById<ConstraintLayout>(R.id.content_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.content_container)
                )
            )
        val emailAddress = root.findViewById<TextInputEditText>(R.id.email_address)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.email_address)
                )
            )
        val emailAddressCard = root.findViewById<CardView>(R.id.email_address_card)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.email_address_card)
                )
            )
        val emailAddressCardTitle = root.findViewById<TextView>(R.id.email_address_card_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.email_address_card_title)
                )
            )
        val emailAddressTextInputLayout =
            root.findViewById<TextInputLayout>(R.id.email_address_text_input_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(R.id.email_address_text_input_layout)
                    )
                )
        val emailLabel = root.findViewById<TextView>(R.id.email_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.email_label)
                )
            )
        val weRememberYou = root.findViewById<TextView>(R.id.we_remember_you)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.we_remember_you)
                )
            )
        val weRequireAccount = root.findViewById<TextView>(R.id.we_require_account)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.we_require_account)
                )
            )
        // Only the root, the input and its layout go into the binding; the cast requires the
        // layout's top-level view to be a NestedScrollView, or it throws ClassCastException.
        _binding = ScrollTextFormBinding(
            root as NestedScrollView,
            emailAddress,
            emailAddressTextInputLayout
        )
        // Done on the keyboard submits the address; the action stays unconsumed.
        val submitterListener: EditorActionListener =
            EditorActionListener(2, this)
        emailAddress.setOnEditorActionListener(submitterListener)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clears any error shown earlier on every edit, then lets the presenter re-check the
            // text; the presenter resets the action button on each call, so the button follows the
            // text as it is typed.
            override fun afterTextChanged(s: Editable?) {
                binding.layout.error = null
                presenterHolder.presenter?.onEmailChanged(s.toString())
            }
        }
        // Text already in the field when the watcher is added does not trigger it;
        // EmailPresenter.start reads emailText to evaluate that starting value.
        binding.input.addTextChangedListener(watcher)
        // Only an empty field takes focus; a form that opens with an address already in it is left
        // as is.
        if (binding.input.text?.isEmpty() == true) {
            binding.input.requestFocus()
        }
        return binding.root
    }

    override fun showInvalidEmail() {
        // Shown on the TextInputLayout; the next edit clears it through the watcher.
        binding.layout.error = "Invalid email address"
    }

    /**
     * If the Editable is null, toString gives the text "null", which then fails the presenter's
     * email pattern.
     */
    override val email: String
        get() = binding.input.text.toString()


    /**
     * Reached when the lookup succeeds; it uses the same container and transition as the signup
     * path.
     */
    override fun navigateToPassword() {
        val fragment: PasswordEntryFragment = PasswordEntryFragment()
        val manager: FragmentManager = parentFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.addToBackStack(SignupFragment::class.java.name)
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }


    /**
     * Same value as email; the presenter reads this one in start and the other one in lookupEmail.
     */
    override val emailText: String
        get() = binding.input.text.toString()

    /**
     * Each invoke returns a new EmailPresenter.
     */
    private object PresenterFactory : (() -> EmailPresenter) {
        override fun invoke(): EmailPresenter {
            return EmailPresenter()
        }
    }
}
