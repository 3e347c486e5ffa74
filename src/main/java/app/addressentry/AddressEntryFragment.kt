/*
 * This fragment is the manual address form. It inflates the layout, checks that every required
 * child view is present and keeps the ones it edits in binding. Each other method needs binding to
 * be non-null, so each must run only after onCreateView has succeeded. The presenter calls in to
 * fill fields, show field errors and attach input behaviour, and reads back what the user typed as
 * an APIAddress. The hosting activity's AddressPresenter is reached through a cast, so the
 * fragment only works inside AddressEntryActivity.
 */
package app.addressentry

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.checkout.address.AddressPresenter
import app.input.FocusDispatcher
import app.input.FocusRouter
import app.ui.binding.AddressEntryBinding
import app.ui.presenter.FragmentPresenterDelegate
import util.ViewFinder

import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.addressentry.AddressEntryActivity

import org.openapitools.client.model.APIAddress

class AddressEntryFragment : Fragment(), AddressEntryView {
    /**
     * This is set once onCreateView has found every required view. Every !! below throws
     * NullPointerException if a method runs before that point.
     */
    var binding: AddressEntryBinding? = null

    /**
     * The lambda builds an AddressEntryPresenter typed as AddressValidator. FieldFocusListener
     * reaches it through presenterDelegate.presenter to validate the postcode.
     */
    val presenterDelegate = FragmentPresenterDelegate<AddressValidator, AddressEntryView>(this) {
        AddressEntryPresenter()
    }

    /**
     * setFilters replaces the whole filter array, so AllCaps becomes the postcode field's only
     * filter. Each of the three fields gets its own focus listener.
     */
    override fun bindInputFilters() {
        binding!!.postcodeEditText.setFilters(arrayOf(InputFilter.AllCaps()))
        binding!!.firstLineEditText.onFocusChangeListener = FocusRouter(1, this)
        binding!!.townEditText.onFocusChangeListener = FocusDispatcher(1, this)
        // FieldFocusListener kind 0 calls validatePostcode with the field's text whenever this
        // field loses focus.
        binding!!.postcodeEditText.onFocusChangeListener = FieldFocusListener(0, this)
    }

    /**
     * This throws if the fragment is detached, hosted by another activity, or the activity's
     * presenter is still null.
     */
    override fun getAddressPresenter(): AddressPresenter {
        return (getActivity() as AddressEntryActivity).presenter!!
    }

    override fun showAddress(address: APIAddress) {
        binding!!.firstLineEditText.setText(address.getFirstLine())
        binding!!.townEditText.setText(address.getTown())
        binding!!.postcodeEditText.setText(address.getPostcode())
    }

    override fun setPostcodeText(postcode: String) {
        // The raw postcode is passed through PostcodeFormatter.format before it is shown, so the
        // field shows the formatted text rather than the input.
        binding!!.postcodeEditText.setText(PostcodeFormatter.format(postcode))
    }

    override fun showPostcodeError(error: String) {
        // Errors are set on the TextInputLayout wrappers, not on the edit texts themselves.
        binding!!.postcodeLayout.setError(error)
    }

    override fun showTownRequired() {
        binding!!.townLayout.setError("Town required")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_manual_address_entry, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.address_card
        // The card, title and label views are only checked for presence and are not kept. Only the
        // edit texts and their layouts go into the binding.
        if ((ViewFinder.findChildView(viewRoot, R.id.address_card) as CardView?) != null) {
            missingId = R.id.address_title
            if ((ViewFinder.findChildView(viewRoot, R.id.address_title) as TextView?) != null) {
                missingId = R.id.first_line
                val firstLineEditText = ViewFinder.findChildView(viewRoot, R.id.first_line) as TextInputEditText?
                if (firstLineEditText != null) {
                    missingId = R.id.first_line_label
                    if ((ViewFinder.findChildView(viewRoot, R.id.first_line_label) as TextView?) != null) {
                        missingId = R.id.first_line_text_input_layout
                        val firstLineLayout =
                            ViewFinder.findChildView(viewRoot, R.id.first_line_text_input_layout) as TextInputLayout?
                        if (firstLineLayout != null) {
                            missingId = R.id.postcode_label
                            if ((ViewFinder.findChildView(viewRoot, R.id.postcode_label) as TextView?) != null) {
                                missingId = R.id.postcode_text_input_layout
                                val postcodeLayout =
                                    ViewFinder.findChildView(viewRoot, R.id.postcode_text_input_layout) as TextInputLayout?
                                if (postcodeLayout != null) {
                                    missingId = R.id.town_label
                                    if ((ViewFinder.findChildView(viewRoot, R.id.town_label) as TextView?) != null) {
                                        missingId = R.id.town_text_input_layout
                                        val townLayout =
                                            ViewFinder.findChildView(viewRoot, R.id.town_text_input_layout) as TextInputLayout?
                                        if (townLayout != null) {
                                            missingId = R.id.view_postcode
                                            val postcodeEditText =
                                                ViewFinder.findChildView(viewRoot, R.id.view_postcode) as TextInputEditText?
                                            if (postcodeEditText != null) {
                                                missingId = R.id.view_town
                                                val townEditText =
                                                    ViewFinder.findChildView(viewRoot, R.id.view_town) as TextInputEditText?
                                                if (townEditText != null) {
                                                    // This cast throws ClassCastException if the
                                                    // layout's root is not a ConstraintLayout.
                                                    val root = viewRoot as ConstraintLayout
                                                    binding = AddressEntryBinding(
                                                        root,
                                                        firstLineEditText,
                                                        firstLineLayout,
                                                        postcodeLayout,
                                                        townLayout,
                                                        postcodeEditText,
                                                        townEditText
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. The missingId assigned just before
        // that lookup turns into a resource name for the message.
        val resourceName = viewRoot.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A new APIAddress is built on each call from the current field text. An empty field gives an
     * empty string, which the presenter's checks treat as missing.
     */
    override fun getEnteredAddress(): APIAddress {
        val address = APIAddress()
        address.setFirstLine(binding!!.firstLineEditText.getText().toString())
        address.setTown(binding!!.townEditText.getText().toString())
        address.setPostcode(binding!!.postcodeEditText.getText().toString())
        return address
    }

    override fun showFirstLineRequired() {
        binding!!.firstLineLayout.setError("First line required")
    }
}
