package announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentAnnouncementBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.jalnono.R
import com.jalnono.activities.announcement.AnnouncementActivity
import listeners.ActionClickListener
import org.openapitools.client.model.APIRegisterClientResponse
import registration.RegisterClientView
import util.ViewFinder

/**
 * This class represents a fragment for announcements. Its responsibility is to present given
 * announcement information coming from back end and optionally allow a user to update the app
 * or continue if possible.
 */
class AnnouncementFragment : Fragment(), AnnouncementView {
    /**
     * The binding for this fragment
     */
    private var binding: FragmentAnnouncementBinding? = null

    /**
     * The presenter delegate to be used in this fragment
     */
    val presenterDelegate =
        FragmentPresenterDelegate<AnnouncementPresenter, AnnouncementView>(this) {
            // Factory for the presenter the delegate attaches to this fragment.
            AnnouncementPresenter()
        }

    /**
     * @see AnnouncementView.showAnnouncement
     */
    override fun showAnnouncement(response: APIRegisterClientResponse) {
        // Requires onCreateView to have run; binding is null before that.
        with(binding!!) {
            announcementText.text = response.message
            when (response.messageCategory) {
                // A missing category is handled like an announcement or an issue.
                null,
                APIRegisterClientResponse.MessageCategoryEnum.ANNOUNCEMENT,
                APIRegisterClientResponse.MessageCategoryEnum.ISSUE -> {
                    // Only an explicit true offers Continue; false or null hides the button so the
                    // user cannot proceed.
                    when (response.serviceAvailable) {
                        true -> {
                            // The service is available. A user can continue
                            announcementButton.visibility = View.VISIBLE
                            announcementButton.text = "Continue"
                            announcementButton.setOnClickListener(
                                ActionClickListener(8, this@AnnouncementFragment)
                            )

                        }
                        else -> {
                            // The service is not available
                            announcementButton.visibility = View.GONE
                        }
                    }
                }
                // The upgrade button is shown whatever serviceAvailable says.
                APIRegisterClientResponse.MessageCategoryEnum.SOFTWARE_UPGRADE -> {
                    // Offer an upgrade of the app
                    announcementButton.visibility = View.VISIBLE
                    announcementButton.text = "Upgrade app"
                    announcementButton.setOnClickListener(ActionClickListener(5, this@AnnouncementFragment))
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * @see AnnouncementView.presenter
     */
    override val presenter: RegisterClientView
        get() = (activity as AnnouncementActivity).presenter!!

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make sure the activity refreshes according to this new option menu
        setHasOptionsMenu(true)
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // Inflated without attaching; the returned root is added to the container by the fragment
        // machinery.
        val view = inflater.inflate(R.layout.fragment_announcement, container, false)

        // The id of the first required view that is missing, for the error message
        var missingId = R.id.announcement_button
        // Views are checked in a fixed order and missingId tracks the first absent one, so a
        // missing card reports announcement_card even if later views are absent too.
        val button: Button? = ViewFinder.findChildViewById(view, R.id.announcement_button)
        if (button != null) {
            missingId = R.id.announcement_card
            if (ViewFinder.findChildViewById<CardView>(view, R.id.announcement_card) != null) {
                missingId = R.id.announcement_icon
                if (ViewFinder.findChildViewById<ImageView>(view, R.id.announcement_icon) != null) {
                    missingId = R.id.announcement_text
                    val text: TextView? = ViewFinder.findChildViewById(view, R.id.announcement_text)
                    if (text != null) {
                        missingId = R.id.jalnono_logo
                        if (ViewFinder.findChildViewById<ImageView>(view, R.id.jalnono_logo) != null) {
                            // The root must be a ConstraintLayout; the cast throws otherwise.
                            val layout = view as ConstraintLayout
                            // Only the button and text are kept; the card, icon and logo are
                            // checked for presence only.
                            binding = FragmentAnnouncementBinding(layout, button, text)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message names its resource in
        // package:id/name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * @see Fragment.onPrepareOptionsMenu
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the basket action while the announcement shows; nothing happens when the menu has
        // no such item.
        menu.findItem(R.id.basket)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    companion object {
        const val SUPPORT_FLAGS = 0
    }
}
