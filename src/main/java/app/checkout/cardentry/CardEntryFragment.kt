/*
 * Hosts the checkout card-entry screen: a Stripe card widget, a cardholder name field, a save-card
 * toggle and a list of billing addresses. A presenter comes from FragmentPresenterDelegate. User
 * input goes to it as calls, and it drives the screen back through the CheckoutPresenterView
 * methods. onCreateView inflates the binding, wires the listeners and observes three LiveData
 * values on the presenter: checkoutState, errorMessage and selectedAddress. Each observer
 * refreshes a section header's validation state and then calls presenter finish(). The view
 * methods read the binding directly, so they only work after onCreateView has set it.
 */
package app.checkout.cardentry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.checkout.addresses.AddressAdapter
import app.model.UserAgentCallback
import app.util.CommonUtils.setIfChanged
import app.ui.presenter.FragmentPresenterDelegate
import app.listadapter.updateValidationViews
import app.payment.threeds.VerificationFragment

import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import app.ui.binding.FragmentCardEntryBinding
import com.stripe.android.view.CardValidCallback

import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBrowserInfo

class CardEntryFragment : Fragment(), CheckoutPresenterView {
    /**
     * This can be null, and every use goes through a safe call, so actions taken without a
     * presenter do nothing.
     */
    val presenter: CheckoutView? get() = presenterHolder.presenter

    private val presenterHolder = FragmentPresenterDelegate<CheckoutView, CheckoutPresenterView>(
        fragment = this,
        presenterFactory = { CheckoutPresenter() }
    )

    /**
     * The cast throws ClassCastException if this fragment is attached to any activity other than
     * CheckoutActivity.
     */
    override fun getRouter() = (activity as CheckoutActivity).presenter

    private var _binding: FragmentCardEntryBinding? = null
    /**
     * This throws NullPointerException if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun showPaymentForm() {
        binding.billingAddressProgressCard.visibility = View.GONE
    }

    override fun showPaymentMethods() {
        binding.billingAddressProgressCard.visibility = View.VISIBLE
    }

    override fun clearAddressFields() {
        binding.addressContainer.fullScroll(View.FOCUS_UP)
    }

    /**
     * A non-empty list gets a new AddressAdapter and shows the list with the add button. An empty
     * list shows the new-address text and card instead. Both branches end by hiding the progress
     * card through showPaymentForm.
     */
    override fun showAddressSuggestions(addresses: List<APIAddress>, selectedAddress: APIAddress?) {
        if (addresses.isNotEmpty()) {
            val adapter: AddressAdapter =
                AddressAdapter(addresses, presenter, true, selectedAddress, true)
            if (binding.recyclerView.adapter != null) {
                // Passing false to swapAdapter keeps the existing item views for reuse instead of
                // removing and recycling them first.
                binding.recyclerView.swapAdapter(adapter, false)
            } else {
                binding.recyclerView.adapter = adapter
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.addNewAddressButton.visibility = View.VISIBLE
            binding.addNewAddressText.visibility = View.GONE
            binding.nextNewBillingAddress.visibility = View.GONE
            binding.addNewAddressCard.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.addNewAddressButton.visibility = View.GONE
            binding.addNewAddressText.visibility = View.VISIBLE
            binding.nextNewBillingAddress.visibility = View.VISIBLE
            binding.addNewAddressCard.visibility = View.VISIBLE
            // A click calls finish() and then redraws the empty state, which registers this same
            // listener again.
            binding.addNewAddressCard.setOnClickListener {
                presenter?.finish()
                showAddressSuggestions(emptyList(), null)
            }
        }
        showPaymentForm()
    }

    override fun showError() {
        view?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        view?.visibility = View.VISIBLE
    }

    override fun isSaveCardChecked(): Boolean = binding.saveThisCardForNextTime.isChecked

    override fun hideLoading() {
        // If any card field has focus, focus moves to the card-number field before the fields are
        // cleared, so it stays inside the widget.
        if (binding.cardInputWidget.currentFields.any { it.hasFocus() } || binding.cardInputWidget.hasFocus()) {
            binding.cardInputWidget.cardNumberEditText.requestFocus()
        }
        binding.cardInputWidget.currentFields.forEach {
            it.setText("")
        }
    }

    /**
     * Runs a script in the embedded WebView that returns screen, language and timezone properties,
     * and hands the result to UserAgentCallback together with the caller's callback. If enabling
     * JavaScript or starting the evaluation throws, the callback receives null at once.
     */
    override fun collectBrowserInfo(callback: (APIBrowserInfo?) -> Unit) {
        binding.threedsCapabilitiesWebview2.let {
            try {
                it.settings.javaScriptEnabled = true
                it.evaluateJavascript(
                    "(function() { return {javascriptEnabled:\"true\", javaEnabled:navigator.javaEnabled(), colorDepthBits:screen.colorDepth, screenHeightPx:screen.height, screenWidthPx:screen.width, language:navigator.language, timezone:Intl.DateTimeFormat().resolvedOptions().timeZone}; })();",
                    UserAgentCallback(it, callback)
                )
            } catch (e: Exception) {
                callback(null)
            }
        }
    }

    override fun toggleSaveCard() {
        binding.saveThisCardForNextTime.toggle()
    }

    /**
     * Replaces the content of fragment_container with a new VerificationFragment and adds the step
     * to the back stack under that class name. If fragmentManager is null, every step is skipped.
     */
    override fun dismissDialog() {
        val verificationFragment = VerificationFragment()

        val transaction = fragmentManager?.beginTransaction()
        transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction?.addToBackStack(VerificationFragment::class.java.name)
        transaction?.replace(R.id.fragment_container, verificationFragment)
        transaction?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardEntryBinding.inflate(inflater, container, false)

        // Configure Stripe UI
        binding.cardInputWidget.setPostalCodeEnabled(false)


        binding.cardInputWidget.setCardValidCallback(object : CardValidCallback {
            // Every edit reports either the complete payment-method params or an incomplete state,
            // so the presenter always holds the latest validity.
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                if (isValid) {
                    presenter?.cardDetailsComplete(binding.cardInputWidget.paymentMethodCreateParams)
                } else {
                    presenter?.cardDetailsIncomplete()
                }
            }
        })

        binding.cardInputWidget.clearFocus()

        binding.cardholderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
            // Pushes the typed name into the presenter's errorMessage through setIfChanged. The
            // errorMessage observer below writes back to the field only when the text differs,
            // which stops the two from looping.
            override fun afterTextChanged(editable: Editable) {
                presenter?.errorMessage?.let {
                    setIfChanged(it, editable.toString())
                }
            }
        })

        // Click listeners
        binding.addNewAddressButton.setOnClickListener {
            presenter?.addNewBillingAddress()
        }

        binding.saveThisCardForNextTimeRow.setOnClickListener {
            presenter?.setSaveCard()
        }

        // Observers for view updates
        presenter?.checkoutState?.observe(viewLifecycleOwner) { value ->
            val name = presenter?.errorMessage?.value
            // The header counts as filled only when checkoutState has a value and the name is not
            // null or blank.
            binding.cardDetailsTitle.updateValidationViews(
                true,
                value != null && name != null && !name.isBlank()
            )

            presenter?.finish()
        }

        presenter?.errorMessage?.observe(viewLifecycleOwner) { name ->
            if (binding.cardholderName.text.toString() != name) {
                binding.cardholderName.setText(name)
            }
            // A blank name, for example "  ", shows the name_required error. Any other name clears
            // the error and turns error display off.
            if (!name.isBlank()) {
                binding.cardholderNameLayout.error = null
                binding.cardholderNameLayout.isErrorEnabled = false
            } else {
                binding.cardholderNameLayout.error = getString(R.string.name_required)
            }
            binding.cardDetailsTitle.updateValidationViews(
                isValid = true,
                isFilled = presenter?.checkoutState?.value != null && !name.isBlank()
            )

            presenter?.finish()
        }

        // The billing-address header counts as filled whenever an address is selected.
        presenter?.selectedAddress?.observe(viewLifecycleOwner) { value ->
            binding.billingAddressTitle.updateValidationViews(true, value != null)

            presenter?.finish()
        }

        // Updating Fragment-specific views
        binding.cardDetailsTitle.title.text = getString(R.string.card_details_label)
        binding.billingAddressTitle.title.text = getString(R.string.billing_address)

        // Recycler view
        (binding.recyclerView.findViewById<View>(R.id.recycler_view) as RecyclerView).run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false

            layoutManager = LinearLayoutManager(context)
        }

        return binding.root
    }
}
