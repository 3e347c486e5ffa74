/*
 * Shows the current user's email address and wires its two cards: a ClickHandler of type 6 on the
 * change card, and a listener on the address card that calls the presenter's onNextClicked.
 * onCreateView inflates the layout and looks up every required child by ID. It then builds a
 * FragmentVerifyBinding from the root and three of those views, and fills the email text. The
 * presenter comes from a FragmentPresenterDelegate fed by PresenterFactory, and the account
 * handler is read again from the hosting AccountActivity on each access.
 */
package emailchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.listeners.ClickHandler
import app.ui.binding.FragmentVerifyBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.jalnono.R
import com.jalnono.activities.account.AccountActivity
import com.jalnono.activities.account.AccountContract

/**
 * This fragment shows the user's email address and its change and verify options.
 */
class ChangeEmailFragment : Fragment(), ChangeEmailView {
    /**
     * The delegate gets PresenterFactory, whose invoke returns a fresh ChangeEmailPresenterImpl on
     * each call.
     */
    private val presenter: FragmentPresenterDelegate<ChangeEmailPresenter, ChangeEmailView> =
        FragmentPresenterDelegate(this, PresenterFactory)


    /**
     * Null until onCreateView assigns it, and that method reads it with !! before returning.
     */
    private var binding: FragmentVerifyBinding? = null

    /**
     * Requires the fragment to be attached to an AccountActivity, since the cast is unchecked and
     * the activity is null when detached.
     */
    override val accountHandler: AccountContract.Presenter?
        get() = (activity as AccountActivity).accountPresenter
    // region Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the container is used only for layout params and the fragment
        // manager adds the view itself.
        val layout = inflater.inflate(R.layout.fragment_verify, container, false)
        // Required views are looked up in order; the first missing one fails the bind.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
        val changeEmailCard = ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.change_email_card)
            ?: missingView(R.id.change_email_card)
        // The result is discarded; the lookup only makes the bind fail if the view is absent.
        ViewBindings.findChildViewById<ImageView>(layout, R.id.change_email_next)
            ?: missingView(R.id.change_email_next)
        ViewBindings.findChildViewById<TextView>(layout, R.id.change_email_title)
            ?: missingView(R.id.change_email_title)
        val emailField = ViewBindings.findChildViewById<TextView>(layout, R.id.email_field)
            ?: missingView(R.id.email_field)
        ViewBindings.findChildViewById<TextView>(layout, R.id.email_title)
            ?: missingView(R.id.email_title)
        ViewBindings.findChildViewById<ImageView>(layout, R.id.verified_status)
            ?: missingView(R.id.verified_status)
        ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.verify_container)
            ?: missingView(R.id.verify_container)
        ViewBindings.findChildViewById<View>(layout, R.id.verify_divider)
            ?: missingView(R.id.verify_divider)
        val emailAddressCard = ViewBindings.findChildViewById<LinearLayout>(layout, R.id.verify_email_address_card)
            ?: missingView(R.id.verify_email_address_card)
        ViewBindings.findChildViewById<ImageView>(layout, R.id.verify_next)
            ?: missingView(R.id.verify_next)
        // The root cast requires the layout's top-level view to be a FrameLayout.
        binding = FragmentVerifyBinding(
            layout as FrameLayout,
            changeEmailCard,
            emailField,
            emailAddressCard
        )
        // Tapping the change card opens the change form.
        changeEmailCard.setOnClickListener(ClickHandler(6, this))
        // binding was assigned just above, so this block always runs.
        binding?.run {
            emailAddressCard.setOnClickListener {
                // Sends the verification request through the presenter.
                presenter.presenter?.onNextClicked()
            }
        }
        // Filled once at creation; with no handler or no user the field receives null and shows no
        // text.
        val user = accountHandler?.getUser()
        binding?.emailField?.text = user?.emailAddress
        return binding!!.root
    }
    // endregion

    // region ChangeEmailPresenter Factory
    /**
     * Provides the presenter for [FragmentPresenterDelegate].
     */
    object PresenterFactory : () -> ChangeEmailPresenter {
        /**
         * Provides a new instance of [ChangeEmailPresenterImpl].
         *
         * @return new [ChangeEmailPresenterImpl].
         */
        override fun invoke(): ChangeEmailPresenter {
            // Nothing is cached, so each invoke builds a new presenter with no view or handler
            // attached yet.
            return ChangeEmailPresenterImpl()
        }
    }
    // endregion
}
