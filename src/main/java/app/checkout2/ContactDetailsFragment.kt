/*
 * This is the contact details step of checkout. onCreateView requires every child view, keeps the
 * needed ones in a binding, and attaches focus and keyboard listeners to the three fields. The
 * view methods a presenter calls read and fill the fields through an APIBasketContactDetails, show
 * errors on the input layouts, and reach the address step by popping the back stack. All field
 * access goes through binding, which is set only at the end of a successful onCreateView.
 */
package app.checkout2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.checkout.CheckoutFragment
import app.addressentry.FieldFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutActivity2
import databinding.FragmentContactDetailsBinding
import org.openapitools.client.model.APIBasketContactDetails
import app.ui.presenter.FragmentPresenterDelegate
import app.input.FocusRouter
import androidx.viewbinding.ViewBindings

class ContactDetailsFragment : Fragment(), ContactDetailsView {

    var binding: FragmentContactDetailsBinding? = null
    /**
     * Presenter holder built from this fragment and PresenterFactory. Listeners reach the
     * presenter through presenter.presenter, which may be null, and then their calls are skipped.
     */
    val presenter = FragmentPresenterDelegate<ContactDetailsPresenter, ContactDetailsView>(this, PresenterFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_contact_details, container, false)
        // Every view of the layout must be present; the first missing one is reported by its id
        var id = R.id.card_title
        if (ViewBindings.findChildViewById<TextView>(v, R.id.card_title) != null) {
            id = R.id.first_name
            val firstName = ViewBindings.findChildViewById<TextInputEditText>(v, R.id.first_name)
            if (firstName != null) {
                id = R.id.first_name_label
                if (ViewBindings.findChildViewById<TextView>(v, R.id.first_name_label) != null) {
                    id = R.id.first_name_text_input_layout
                    val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(v, R.id.first_name_text_input_layout)
                    if (firstNameLayout != null) {
                        id = R.id.last_name
                        val lastName = ViewBindings.findChildViewById<TextInputEditText>(v, R.id.last_name)
                        if (lastName != null) {
                            id = R.id.last_name_label
                            if (ViewBindings.findChildViewById<TextView>(v, R.id.last_name_label) != null) {
                                id = R.id.last_name_text_input_layout
                                if (ViewBindings.findChildViewById<TextInputLayout>(v, R.id.last_name_text_input_layout) != null) {
                                    id = R.id.left_column
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.left_column) != null) {
                                        id = R.id.phone_label
                                        if (ViewBindings.findChildViewById<TextView>(v, R.id.phone_label) != null) {
                                            id = R.id.phone_number
                                            val phoneNumber = ViewBindings.findChildViewById<TextInputEditText>(v, R.id.phone_number)
                                            if (phoneNumber != null) {
                                                id = R.id.phone_text_input_layout
                                                val phoneLayout = ViewBindings.findChildViewById<TextInputLayout>(v, R.id.phone_text_input_layout)
                                                if (phoneLayout != null) {
                                                    id = R.id.right_column
                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.right_column) != null) {
                                                        id = R.id.row
                                                        if (ViewBindings.findChildViewById<LinearLayout>(v, R.id.row) != null) {
                                                            id = R.id.signup_card
                                                            if (ViewBindings.findChildViewById<CardView>(v, R.id.signup_card) != null) {
                                                                // The binding keeps only six views; the rest are
                                                                // only checked for presence. The root must be a
                                                                // NestedScrollView, or the cast throws
                                                                // ClassCastException.
                                                                binding = FragmentContactDetailsBinding(v as NestedScrollView, firstName, firstNameLayout, lastName, phoneNumber, phoneLayout)
                                                                firstName.onFocusChangeListener = FocusRouter(2, this)
                                                                // With kind 0, the surname is sent to the
                                                                // presenter's onSurnameChanged each time this field
                                                                // loses focus.
                                                                binding!!.lastName.onFocusChangeListener = FocusChangeListener(0, this)
                                                                val phone = binding!!.phoneNumber
                                                                phone.onFocusChangeListener = FieldFocusListener(1, this)

                                                                // With kind 0, pressing the keyboard's Done action
                                                                // in the phone field calls the presenter's
                                                                // onNextClicked.
                                                                phone.setOnEditorActionListener(EditorActionListener(0, this))

                                                                return binding!!.root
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
                }
            }
        }
        // Each step sets id before its lookup, so id names the view that failed. For example, with
        // first_name present but first_name_label absent, the message names first_name_label.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Hides the basket action while this step is shown, then defers to the default handling.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val basket = menu.findItem(R.id.basket)

        // If the item is absent from this menu, nothing is hidden.
        basket?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Reads the current text of the three fields, so empty fields give empty strings. Throws if
     * called before onCreateView has set binding.
     */
    override fun getContactDetails(): APIBasketContactDetails {
        return APIBasketContactDetails().apply {
            firstname = binding!!.firstName.text.toString()
            surname = binding!!.lastName.text.toString()
            telephoneNumber = binding!!.phoneNumber.text.toString()
        }
    }

    override fun getCheckoutCallbacks(): CheckoutActivity2? {
        // Throws if the fragment has no activity or its activity is not a CheckoutActivity.
        return (activity as CheckoutActivity).presenter
    }

    override fun showFirstNameError() {
        // The error texts are fixed English strings, and nothing in this class clears them once
        // set.
        binding!!.firstNameTextInputLayout.error = "Firstname required"
    }

    override fun showSurnameError() {
        // The binding does not hold the surname layout, so it is looked up from the root on each
        // call. onCreateView has already required that it exists.
        ViewBindings.findChildViewById<TextInputLayout>(binding!!.root, R.id.last_name_text_input_layout)!!.error = "Surname required"
    }

    override fun showPhoneError() {
        binding!!.phoneTextInputLayout.error = "Invalid phone number"
    }

    override fun showAddressScreen() {
        val manager = getFragmentManager()
        // Flag 0 pops the entries above the one named after CheckoutFragment's class, leaving that
        // entry on top. With no manager, nothing happens.
        manager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun setContactDetails(details: APIBasketContactDetails) {
        // Overwrites whatever the user has typed in the three fields.
        binding!!.firstName.setText(details.firstname, TextView.BufferType.EDITABLE)
        binding!!.lastName.setText(details.surname, TextView.BufferType.EDITABLE)
        binding!!.phoneNumber.setText(details.telephoneNumber, TextView.BufferType.EDITABLE)
    }

    companion object

    /**
     * Creates a new CheckoutPresenter each time the delegate invokes it.
     */
    object PresenterFactory: () -> CheckoutPresenter {
        override fun invoke(): CheckoutPresenter {
            return CheckoutPresenter()
        }
    }
}
