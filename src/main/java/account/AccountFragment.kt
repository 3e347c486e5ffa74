/*
 * Shows the signed-in user's account details and wires the account actions to the host activity.
 * onCreateView inflates the layout, checks that every expected child exists and wraps the kept
 * ones in an AccountBinding. It then observes the user exposed by the activity's
 * AccountContract.Presenter for as long as the view lives. Each emitted user fills the name, email
 * and phone fields, sets the card and log-out click listeners again and switches the email
 * verification cues, while a null user hides the whole container. onDestroyView dismisses the
 * activity's snackbar so it does not outlive this screen.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract

import app.ui.binding.AccountBinding
import app.listeners.ClickHandler
import app.ui.presenter.FragmentPresenterDelegate

import androidx.viewbinding.ViewBindings

import org.openapitools.client.model.APIUser

class AccountFragment : Fragment(), AccountPresenter {

    /**
     * Set in onCreateView and read with !! by the user observer, which runs only while the view
     * lifecycle is active, after the binding exists.
     */
    private var binding: AccountBinding? = null

    private val presenterHolder = FragmentPresenterDelegate(this) { AccountPresenter2() }

    /**
     * Reads the presenter from the host activity; the cast throws if the fragment is not attached
     * to an AccountActivity.
     */
    override fun getAccountActions(): AccountContract.Presenter? {
        return (activity as AccountActivity).accountPresenter
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it.
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        val child: T? = ViewBindings.findChildViewById(root, id)
        return child ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Every lookup below throws if the layout lacks the id; the results that are not kept are
        // checked only for presence, so a layout that drops one of them fails here rather than
        // later.
        val accountContainer = findRequiredView<ConstraintLayout>(view, R.id.account_container)
        val changePasswordCard = findRequiredView<ConstraintLayout>(view, R.id.change_password_card)
        findRequiredView<TextView>(view, R.id.change_password_title)
        val emailAddressCard = findRequiredView<LinearLayout>(view, R.id.email_address_card)
        findRequiredView<View>(view, R.id.email_divider)
        val emailField = findRequiredView<TextView>(view, R.id.email_field)
        findRequiredView<ImageView>(view, R.id.email_next)
        findRequiredView<TextView>(view, R.id.email_title)
        val logOutButton = findRequiredView<MaterialButton>(view, R.id.log_out_button)
        val nameCard = findRequiredView<ConstraintLayout>(view, R.id.name_card)
        findRequiredView<View>(view, R.id.name_divider)
        findRequiredView<ImageView>(view, R.id.name_next)
        findRequiredView<TextView>(view, R.id.name_title)
        findRequiredView<ImageView>(view, R.id.password_next)
        findRequiredView<View>(view, R.id.phone_divider)
        val phoneField = findRequiredView<TextView>(view, R.id.phone_field)
        findRequiredView<ImageView>(view, R.id.phone_next)
        val phoneNumberCard = findRequiredView<ConstraintLayout>(view, R.id.phone_number_card)
        findRequiredView<TextView>(view, R.id.phone_title)
        findRequiredView<ImageView>(view, R.id.profile_icon)
        val userName = findRequiredView<TextView>(view, R.id.user_name)
        val verifiedStatus = findRequiredView<ImageView>(view, R.id.verified_status)
        val verifyYourEmailAddress = findRequiredView<TextView>(view, R.id.verify_your_email_address)

        // The cast assumes the root of the inflated layout is a NestedScrollView.
        binding = AccountBinding(view as NestedScrollView, accountContainer, changePasswordCard, emailAddressCard,
            emailField, logOutButton, nameCard, phoneField, phoneNumberCard, userName, verifiedStatus,
            verifyYourEmailAddress)

        // Nothing is observed when the activity has no presenter, so the fields keep their
        // inflated content.
        getAccountActions()?.apply {
            observeUser().observe(viewLifecycleOwner, Observer<APIUser?> { result ->
                if (result != null) {
                    // The display name joins first name and surname with one space, so A and B
                    // give "A B".
                    binding!!.userName.text = "${result.firstName} ${result.surname}"
                    binding!!.emailField.text = result.emailAddress
                    binding!!.phoneField.text = result.telephoneNumber

                    // Listeners are set again on every emission, replacing the previous ones on
                    // the same views.
                    binding!!.nameCard.setOnClickListener(AccountActionClickListener(this@AccountFragment, 0))

                    binding!!.phoneNumberCard.setOnClickListener(AccountNavClickListener(this@AccountFragment, 0))

                    binding!!.changePasswordCard.setOnClickListener(ClickHandler(5, this@AccountFragment))

                    binding!!.logOutButton.setOnClickListener {
                        getAccountActions()?.logOut()
                    }

                    // Only an explicit true counts as verified; false or null shows the badge and
                    // prompt and gives the email card the other listener type.
                    if (result.verifiedEmailAddress == true) {
                        binding!!.emailAddressCard.setOnClickListener(AccountActionClickListener(this@AccountFragment, 1))
                        binding!!.verifiedStatus.visibility = View.GONE
                        binding!!.verifyYourEmailAddress.visibility = View.GONE
                    } else {
                        binding!!.emailAddressCard.setOnClickListener(AccountNavClickListener(this@AccountFragment, 1))
                        binding!!.verifiedStatus.visibility = View.VISIBLE
                        binding!!.verifyYourEmailAddress.visibility = View.VISIBLE
                    }

                    // The container becomes visible only once a non-null user has been applied.
                    binding!!.accountContainer.visibility = View.VISIBLE
                } else {
                    binding!!.accountContainer.visibility = View.GONE
                }
            })
        }

        return binding!!.root
    }

    override fun onDestroyView()
    {
        // Dismissing and clearing the activity's snackbar stops a message shown for this view from
        // remaining after the view is gone.
        super.onDestroyView()
        (activity as AccountActivity).apply {
            snackbar?.dismiss()
            snackbar = null
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
