/*
 * Shows a form for editing a user's first name and surname, driven by the account presenter that
 * the hosting AccountActivity exposes. onCreateView inflates the layout and checks each required
 * child view in turn. It then builds the binding, fills both fields from the presenter's user,
 * sets the toolbar title and runs a first validation. FirstNameWatcher and SurnameWatcher call
 * submitIfValid on every edit; it sets field errors and enables the action button, wired to
 * updateName, only when both fields are non-blank. onDestroyView hides the action bar views that
 * onCreateView showed.
 */
package app.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract
import app.ui.binding.ChangeNameBinding
import app.ui.presenter.BindingFragment
import org.openapitools.client.model.APIUser

/**
 * Change name screen.
 * @property user user data model
 */
class ChangeNameFragment: BindingFragment<ChangeNameBinding>() {

    /**
     * Set from the presenter in onCreateView; null before that, or when the presenter returns no
     * user.
     */
    var user: APIUser? = null

    /**
     * When view created, bind views and connect to presenter
     * @param inflater
     * @param container view container
     * @param savedInstanceState saved instance bundle
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        val view = inflater.inflate(R.layout.fragment_change_name, container, false)
        // Id of the view checked last, reported when a required view is missing
        var missingId = R.id.change_email_card
        // Each lookup sets missingId before it runs, so the exception below names the first view
        // not found; e.g. if first_name_label is absent, the chain falls through with missingId
        // equal to first_name_label.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.change_email_card) != null) {
            missingId = R.id.first_name
            val firstName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.first_name)
            if (firstName != null) {
                missingId = R.id.first_name_label
                if (ViewBindings.findChildViewById<TextView>(view, R.id.first_name_label) != null) {
                    missingId = R.id.first_name_text_input_layout
                    val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.first_name_text_input_layout)
                    if (firstNameLayout != null) {
                        missingId = R.id.surname
                        val surname = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.surname)
                        if (surname != null) {
                            missingId = R.id.surname_label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.surname_label) != null) {
                                missingId = R.id.surname_text_input_layout
                                val surnameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.surname_text_input_layout)
                                if (surnameLayout != null) {
                                    // The cast assumes the layout root is a NestedScrollView; any
                                    // other root type throws ClassCastException here.
                                    binding = ChangeNameBinding(
                                            view as NestedScrollView,
                                            firstName,
                                            firstNameLayout,
                                            surname,
                                            surnameLayout
                                    )
                                    user = this.listener?.getUser()
                                    // A null user or null name gives an empty field, which
                                    // submitIfValid then marks as required.
                                    binding!!.firstName.setText(user?.firstName?.toString() ?: "")
                                    binding!!.surname.setText(user?.surname?.toString() ?: "")
                                    this.listener?.setToolbarTitle(getString(R.string.change_name_title))
                                    // Runs once to set the initial errors and button state; the
                                    // watchers are not attached yet, so the setText calls above
                                    // have not triggered validation.
                                    submitIfValid()
                                    this.listener?.let { it.showActionBarViews() }
                                    // Watchers are attached after the initial text is set, so only
                                    // later edits reach submitIfValid.
                                    binding!!.surname?.addTextChangedListener(SurnameWatcher(this))
                                    binding!!.firstName?.addTextChangedListener(FirstNameWatcher(this))
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message carries the resource name
        // held in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Enables or disables the action button based on form validation.
     */
    fun submitIfValid() {
        // While a submission is in flight nothing changes; while loading, the presenter's loading
        // view is shown instead of validating.
        if (this.listener?.isSubmitting == true) {
            return
        } else if (this.listener?.isLoading == true){
            this.listener?.showLoading()
            return
        }

        this.listener?.setActionButtonText(getString(R.string.update))
        // Assumes onCreateView has already set binding.
        val binding = binding!!

        var result1 = 0
        // isNullOrBlank treats whitespace-only input as empty, so a field holding only spaces
        // shows the required error.
        if (binding.firstName.text.isNullOrBlank()) {
            binding.firstNameLayout.error = getString(R.string.first_name_required)
        } else {
            binding.firstNameLayout.error = null
            // Disabling the error also removes the space the error text took under the field.
            binding.firstNameLayout.isErrorEnabled = false
            result1 = 1
        }

        var result2 = 0
        if (binding.surname.text.isNullOrBlank()) {
            binding.surnameLayout.error = getString(R.string.surname_required)
        } else {
            binding.surnameLayout.error = null
            binding.surnameLayout.isErrorEnabled = false
            result2 = 1
        }

        // Each result is 1 for a non-blank field, so the sum is 2 only when both are filled; e.g.
        // first name "Ann" with a blank surname gives 1 + 0 = 1 and the button is disabled.
        if (result1 + result2 == 2){
            // The handler reads the field text when clicked, not now, so edits made after this
            // call are what gets sent; each valid pass replaces the previous handler.
            this.listener?.setActionButtonClick {
                this.listener?.updateName(
                        first_name = binding.firstName.text.toString(),
                        surname = binding.surname.text.toString()
                )
            }
            this.listener?.enableActionButton()
        } else {
            this.listener?.disableActionButton()
        }
    }

    /**
     * When view destroyed, reset state.
     */
    override fun onDestroyView() {
        // Hides the views shown in onCreateView before the base class tears down the view.
        listener?.hideActionBarViews()
        super.onDestroyView()
    }

    /**
     * Resolved through activity on every access; the cast throws if the fragment is attached to
     * anything other than AccountActivity.
     */
    val listener: AccountContract.Presenter?
        get() = (activity as AccountActivity).accountPresenter
}
