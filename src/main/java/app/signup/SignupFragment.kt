/*
 * Builds the sign-up form screen and implements SignUpView for the presenter that
 * FragmentPresenterDelegate creates. onCreateView inflates the layout and fails at once if any
 * expected view is missing. It then wraps the four input fields and their layouts in a
 * SignupBinding and wires each field's focus listener and text watcher, so every edit is
 * re-validated by the presenter. The presenter calls back into the view methods below. These
 * mostly turn one field's error text on or off, read the form into an APICreateUser, or open
 * OtpActivity for code verification.
 */
package app.signup

import app.login.password.EditorActionListener
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.binding.SignupBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.braze.Braze
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import com.jalnono.activities.otp.OtpActivity
import login.LoginContract
import org.openapitools.client.model.APICreateUser

class SignupFragment : Fragment(), SignUpView {
    companion object {
        const val NO_ERRORS = 0
    }

    /**
     * Set in onCreateView; any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SignupBinding
    /**
     * The lambda supplies a SignupPresenter as the factory. The presenter is read as nullable
     * below, so text events that arrive while it is null are dropped.
     */
    val presenterHolder = FragmentPresenterDelegate<SignUpPresenter, SignUpView>(this) {
        SignupPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment machinery adds the view itself. The cast to
        // NestedScrollView further down requires this layout's root to be one.
        val root = inflater.inflate(R.layout.fragment_signup, container, false)

        // Views that are only checked for existence are not kept. Each missing one throws with its
        // full resource name, so a broken layout fails while inflating rather than on first use.
        if (root.findViewById<TextView>(R.id.card_title) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.card_title)
            )
        }
        // Views that are kept are looked up and checked in one step through the elvis throw.
        val firstName: TextInputEditText = root.findViewById(R.id.first_name) ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.resources
            .getResourceName(R.id.first_name)))

        if (root.findViewById<TextView>(R.id.first_name_label) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.first_name_label)
            )
        }
        val firstNameLayout: TextInputLayout =
            root.findViewById(R.id.first_name_text_input_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root.resources.getResourceName(R.id.first_name_text_input_layout)
                )

        val surname: TextInputEditText = root.findViewById(R.id.last_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.last_name)
            )
        if (root.findViewById<TextView>(R.id.last_name_label) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.last_name_label)
            )
        }
        val surnameLayout: TextInputLayout =
            root.findViewById(R.id.last_name_text_input_layout) ?: throw
            NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.last_name_text_input_layout)
            )
        if (root.findViewById<ConstraintLayout>(R.id.left_column) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.left_column)
            )
        }
        val password: TextInputEditText = root.findViewById(R.id.password)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.password)
            )
        if (root.findViewById<TextView>(R.id.password_label) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.password_label)
            )
        }
        val passwordLayout: TextInputLayout =
            root.findViewById(R.id.password_text_input_layout) ?: throw
            NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.password_text_input_layout)
            )
        if (root.findViewById<TextView>(R.id.phone_label) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.phone_label)
            )
        }
        val phone: TextInputEditText = root.findViewById(R.id.phone_number) ?: throw
        NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.phone_number)
        )
        val phoneLayout: TextInputLayout = root.findViewById(R.id.phone_text_input_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.phone_text_input_layout)
            )
        if (root.findViewById<ConstraintLayout>(R.id.right_column) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.right_column)
            )
        }

        if (root.findViewById<LinearLayout>(R.id.row) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.row)
            )
        }

        if (root.findViewById<CardView>(R.id.signup_card) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.signup_card)
            )
        }

        // Only the four edit texts and their input layouts are kept; every view method below
        // reaches the form through this binding.
        binding = SignupBinding(
            root as NestedScrollView, firstName, firstNameLayout, surname,
            surnameLayout, password, passwordLayout, phone, phoneLayout
        )

        firstName.onFocusChangeListener = NameFocusListener(this, firstName)

        // On SignupPresenter, onBirthdateChanged re-checks the first name and refreshes the submit
        // button after every edit. A null Editable would arrive as the string "null", which passes
        // the empty check.
        firstName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenterHolder.presenter?.onBirthdateChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Focus goes to the first name only when that field is empty at inflation.
        if (firstName.text?.isEmpty() == true) {
            firstName.requestFocus()
        }

        surname.onFocusChangeListener = EmailFocusListener(this, surname)
        // SignupPresenter.onAddressFocusLost re-checks the surname, so this watcher is what keeps
        // surname validation current while typing.
        surname.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                presenterHolder.presenter?.onAddressFocusLost(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        password.onFocusChangeListener = PasswordFocusListener(this, password)

        // onTermsToggled re-checks the password and clears the password error once the password
        // has six or more characters. A shorter value leaves any error already shown in place.
        password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenterHolder.presenter?.onTermsToggled(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        phone.onFocusChangeListener = PhoneFocusListener(this, phone)

        // onPromoToggled re-checks the phone number against Patterns.PHONE without touching error
        // text; the phone error is set by onPhoneFocusLost instead.
        phone.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                presenterHolder.presenter?.onPromoToggled(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        phone.setOnEditorActionListener(EditorActionListener(1, this))

        return binding.root
    }

    /**
     * Shows the password-length error. SignupPresenter calls this when the password is under six
     * characters as focus leaves it or on submit.
     */
    override fun showLoading() {
        binding.passwordLayout.setErrorEnabled(true)
        binding.passwordLayout.setError("Password must be at least 6 characters")
    }

    /**
     * Logs the registration_started event to Braze. SignupPresenter calls this only on its first
     * start, and nothing is logged while the fragment has no context.
     */
    override fun hideLoading() {
        context?.let { Braze.getInstance(it).logCustomEvent("registration_started") }
    }

    /**
     * Reached from SignupCallback's 412 branch, which also supplies the mobile flag. OtpActivity
     * is started through the host activity, so the result is delivered to the activity's
     * onActivityResult, not to this fragment's. The apiCreateUser extra compiles only because
     * APICreateUser is Serializable or Parcelable.
     */
    override fun bindCreateUserRequest(apiCreateUser: APICreateUser, mobileError: Boolean) {
        val intent = Intent(activity, OtpActivity::class.java).apply {
            putExtra("mobile", mobileError)
            putExtra("telephoneNumber", apiCreateUser.telephoneNumber)
            putExtra("apiCreateUser", apiCreateUser)
            putExtra("purposeOfOtp", "signup")
        }
        activity?.startActivityForResult(intent, 7348)
    }

    /**
     * Sets the "Surname required" error; showSignUpError clears it again.
     */
    override fun showPasswordError() {
        binding.surnameLayout.setErrorEnabled(true)
        binding.surnameLayout.setError("Surname required")
    }

    /**
     * The fragment must be hosted by a LoginActivity, or this cast throws. SignupPresenter.start
     * reads the result into its loginView.
     */
    override fun getValidator(): LoginContract? {
        return (activity as LoginActivity).loginPresenter
    }

    override fun showSignUpError() {
        binding.surnameLayout.setErrorEnabled(false)
        binding.surnameLayout.setError(null)
    }

    /**
     * Marks the phone field invalid; navigateNext clears the same error.
     */
    override fun showFormErrors() {
        binding.phoneInputLayout.setErrorEnabled(true)
        binding.phoneInputLayout.setError("Invalid phone number")
    }

    /**
     * Clears the first-name error that hideKeyboard sets.
     */
    override fun clearErrors() {
        binding.firstNameLayout.setErrorEnabled(false)
        binding.firstNameLayout.setError(null)
    }

    /**
     * Sets the first-name error. SignupPresenter calls this when the name is empty as focus leaves
     * it or on submit.
     */
    override fun hideKeyboard() {
        binding.firstNameLayout.setErrorEnabled(true)
        binding.firstNameLayout.setError("Firstname required")
    }

    /**
     * Clears the password error that showLoading sets.
     */
    override fun showTermsDialog() {
        binding.passwordLayout.setErrorEnabled(false)
        binding.passwordLayout.setError(null)
    }

    /**
     * Each call builds a new request from the current field text. emailAddress is left unset here;
     * SignupPresenter.submitRegistration fills it in from the login screen.
     */
    override fun getCreateUserRequest(): APICreateUser {
        return APICreateUser().apply {
            firstName = binding.firstName.text.toString()
            surname = binding.surname.text.toString()
            password = binding.password.text.toString()
            telephoneNumber = binding.phoneInput.text.toString()
        }
    }

    override fun navigateNext() {
        binding.phoneInputLayout.setErrorEnabled(false)
        binding.phoneInputLayout.setError(null)
    }
}
