/*
 * Lists addresses for a postcode and lets the user search another postcode or add a new address.
 * onCreateView builds the binding from the inflated layout and wires the add button and the
 * postcode field to the presenter held by FragmentPresenterDelegate. The presenter then calls back
 * into showAddresses, setPostcode and navigateBack. binding stays null until onCreateView
 * succeeds, so those callbacks must come after it. Rows report taps straight to the presenter,
 * which is passed as the adapter's listener.
 */
package app.checkout.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout.CheckoutFragment
import app.model.MessageBinder
import app.ui.binding.AddressSelectionBinding
import app.ui.binding.IllustrationBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIAddress

class AddressSelectionFragment : Fragment(), AddressSelectionView {
    /**
     * The lambda creates the presenter; presenter.presenter may be null, so every use goes through
     * a safe call.
     */
    val presenter = FragmentPresenterDelegate<AddressSelectionPresenter, AddressSelectionView>(this) { AddressSelectionPresenterImpl() }
    var binding: AddressSelectionBinding? = null
    override fun showAddresses(apiAddresses: List<APIAddress>) {
        if (apiAddresses.isEmpty()) {
            // Empty results replace the list with a message panel whose button opens the
            // add-address flow.
            MessageBinder.showMessage(binding!!.noAddresses, "No Addresses Found", R.drawable.ic_no_locations, "No addresses could be found for the provided postcode", "Add an Address") { presenter.presenter?.openAddAddress() }
            binding!!.recyclerView.visibility = View.GONE
            binding!!.noAddresses.root.visibility = View.VISIBLE
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.noAddresses.root.visibility = View.GONE
            // No checkboxes, no preselection and non-compact rows, so each tap goes straight to
            // onAddressSelected on the presenter.
            val adapter = AddressAdapter(apiAddresses, presenter.presenter, false, null, false)
            if (binding!!.recyclerView.adapter != null) {
                // Used only once an adapter is already set; passing false keeps the old adapter's
                // views for reuse instead of removing them.
                binding!!.recyclerView.swapAdapter(adapter, false)
            } else {
                binding!!.recyclerView.setAdapter(adapter)
            }
        }
    }

    override fun getCheckoutHost(): CheckoutActivity2 {
        // Requires the fragment to be attached to a CheckoutActivity; otherwise the cast throws.
        return (activity as CheckoutActivity).presenter
    }

    override fun navigateBack() {
        val manager = fragmentManager
        // Pops the entries above the CheckoutFragment entry, and flag 0 keeps that entry itself.
        // Does nothing when no fragment manager is attached.
        manager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_address_recyclerview_selection, container, false)
        // Tracks which required child view is missing for the error message
        var missingId = R.id.add_icon
        // Each step sets missingId to the next view before looking it up, so a failed lookup names
        // exactly that view; top_divider is required but not kept in the binding.
        val addIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.add_icon)
        if (addIcon != null) {
            missingId = R.id.no_addresses
            val noAddressesView = ViewBindings.findChildViewById<View>(view, R.id.no_addresses)
            if (noAddressesView != null) {
                val noAddresses = IllustrationBinding.bind(noAddressesView)
                missingId = R.id.postcode_entry
                val postcodeEntry = ViewBindings.findChildViewById<EditText>(view, R.id.postcode_entry)
                if (postcodeEntry != null) {
                    missingId = R.id.postcode_entry_container
                    val postcodeEntryContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.postcode_entry_container)
                    if (postcodeEntryContainer != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerView != null) {
                            if (ViewBindings.findChildViewById<View>(view, R.id.top_divider) != null) {
                                val root = view as ConstraintLayout
                                binding = AddressSelectionBinding(root, addIcon, noAddresses, postcodeEntry, postcodeEntryContainer, recyclerView)
                                val recycler = root.findViewById<View>(R.id.recycler_view) as RecyclerView
                                // setHasFixedSize tells RecyclerView that content changes do not
                                // resize the list itself.
                                recycler.setHasFixedSize(true)
                                recycler.isNestedScrollingEnabled = false
                                recycler.setLayoutManager(LinearLayoutManager(recycler.context))
                                binding!!.addIcon.setOnClickListener { presenter.presenter?.openAddAddress() }
                                // Any editor action starts a search with the raw text, and
                                // returning true consumes the event.
                                binding!!.postcodeEntry.setOnEditorActionListener { textView, _, _ ->
                                    presenter.presenter?.searchPostcode(textView.text.toString())
                                    true
                                }
                                return binding!!.root
                            }
                            missingId = R.id.top_divider
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a readable name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setPostcode(retainedName: String) {
        // The field always shows the formatted postcode, whatever form it was stored in.
        binding!!.postcodeEntry.setText(PostcodeFormatter.format(retainedName))
        // -0x1 is the ARGB value 0xFFFFFFFF, opaque white.
        binding!!.postcodeEntry.setTextColor(-0x1)
    }
}
