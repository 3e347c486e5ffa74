/*
 * Runs a checkout screen. onCreateView builds the view binding by hand, restyles the links in the
 * terms text and subscribes the rows to the presenter's live data. The CheckoutPresenter overrides
 * either update rows or swap the shared fragment container to another step, pushing each step on
 * the back stack under its class name. The binding and the lazily built payment method holder
 * exist only between onCreateView and onDestroyView, so every method that reads binding must run
 * inside that window.
 */
package app.checkout

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.google.android.material.imageview.ShapeableImageView
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutActivity2
import app.checkout.addresses.AddressSelectionFragment
import binding.AddressRowBinding
import app.ui.binding.ConsentBinding
import binding.ContactRowBinding
import binding.PaymentMethodRowBinding
import binding.SectionTitleBinding
import binding.TimeSlotRowBinding
import app.checkout.cardentry.CardEntryFragment
import app.checkout2.ContactDetailsFragment
import androidx.viewbinding.ViewBindings
import app.listadapter.updateValidationViews
import app.listeners.ClickHandler
import app.model.UserAgentCallback
import app.checkout.payment.PaymentMethodViewHolder
import app.checkout.payment.PaymentMethodsFragment
import app.ui.presenter.FragmentPresenterDelegate
import app.ui.tasks.CallbackAdapter
import app.payment.threeds.VerificationFragment
import checkout2.TimeSlotsFragment
import ui.set
import org.openapitools.client.model.APIBrowserInfo
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIPaymentMethod
import org.openapitools.client.model.APIVendor

/**
 * Implements CheckoutPresenter itself, so one object both owns the views and receives the
 * interface's callbacks.
 */
class CheckoutFragment : Fragment(), CheckoutPresenter {

    /**
     * Supplies the presenter through the delegate, with a factory that builds a
     * CheckoutPresenter2. Every read below goes through ?., so a null presenter means no observers
     * are registered.
     */
    val presenterHolder =
        FragmentPresenterDelegate<CheckoutView, CheckoutPresenter>(this) { CheckoutPresenter2() }
    /**
     * Created on the first selectPaymentMethod and reset in onDestroyView, so it never outlives
     * the layout it wraps.
     */
    private var paymentMethodPresenter: PaymentMethodViewHolder? = null

    override fun selectPaymentMethod(paymentMethod: APIPaymentMethod?) {
        // Reuses one holder per view. Only the first call after onCreateView wraps the payment
        // method row; later calls just rebind, and a null method is passed on to bind as is.
        if (paymentMethodPresenter == null) {
            paymentMethodPresenter = PaymentMethodViewHolder(binding.paymentMethodRow.paymentMethodConstraintLayout)
        }
        paymentMethodPresenter?.bind(paymentMethod)
    }

    override fun setTotalAmount(totalString: Double) {
        // When the host's presenter is null, nothing is shown and the call is a no-op.
        checkoutActivity?.showOrderTotal(totalString)
    }

    override fun onAddressChanged() {
        // Pops every entry above the one named after this class. Flag 0, rather than
        // POP_BACK_STACK_INCLUSIVE, keeps this fragment's own entry, so the user lands back on
        // checkout.
        fragmentManager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    /**
     * The plain as cast makes this usable only while attached to a CheckoutActivity; while
     * detached, or under another host, reading it throws.
     */
    override val checkoutActivity: CheckoutActivity2?
        get() = (activity as CheckoutActivity).presenter

    override fun onDestroyCheckout() {
        // fragmentManager is null once detached, and the ?. chain then skips the whole
        // transaction. Naming every entry after its class is what lets onAddressChanged pop back
        // by CheckoutFragment's name.
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, ContactDetailsFragment())
            addToBackStack(ContactDetailsFragment::class.java.name)
            commit()
        }
    }

    override fun setBrowserInfoListener(callback: (APIBrowserInfo?) -> Unit) {
        // Reads the bound WebView, so this must run between onCreateView and onDestroyView.
        binding.threedsCapabilitiesWebview1.apply {
            try {
                // JavaScript has to be on before evaluation, or the script cannot run.
                settings.javaScriptEnabled = true
                // Reads the browser details the WebView reports
                evaluateJavascript(
                    "(function() { return {javascriptEnabled:\"true\", javaEnabled:navigator.javaEnabled(), colorDepthBits:screen.colorDepth, screenHeightPx:screen.height, screenWidthPx:screen.width, language:navigator.language, timezone:Intl.DateTimeFormat().resolvedOptions().timeZone}; })();",
                    UserAgentCallback(this, callback)
                )
            } catch (e: Exception) {
                // Only failures while enabling or starting the script land here. The script's
                // result arrives later through UserAgentCallback, so the callback gets either that
                // result or null from this catch.
                callback(null)
            }
        }
    }

    override fun handlePaymentResult(hint: String, callback: CallbackAdapter) {
        // The dialog is only shown while a context is available. Submit hands the text as typed to
        // the callback, and Cancel just dismisses the dialog.
        context?.let { context ->
            AlertDialog.Builder(context, R.style.JalnonoDialogTheme).apply {
                setTitle("Special Instructions")
                // Inflated with no parent because the dialog supplies the container when setView
                // attaches it.
                val view = layoutInflater.inflate(R.layout.dialog_special_instructions, null)
                val editText2 = view.findViewById<View>(R.id.dialog_edit_text) as EditText
                // Prefills the field with hint, so the user edits the current text rather than
                // starting from empty.
                editText2.setText(hint)
                setView(view)
                setPositiveButton("Submit") { dialog, whichButton ->
                    callback.accept(editText2.text.toString())
                }
                setNegativeButton("Cancel", null)
            }.create().apply {
                // Resizes the dialog window when the keyboard opens, so the text field stays
                // visible.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                show()
            }
        }
    }

    /**
     * Turns the save card row into a contactless delivery toggle: the row and checkbox are shown
     * and enabled, and the checked state comes from saveCard. onPayClicked and onRetryLoad change
     * the same row, so whichever of the three runs last decides what it shows.
     */
    override fun setSaveCard(saveCard: Boolean) {
        (binding).apply {
            saveCardCheckboxRow.isVisible = true
            saveCardCheckbox.isEnabled = true
            saveCardCheckbox.isChecked = saveCard
            saveCardCheckbox.isVisible = true
            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // listeners.
            saveCardCheckbox.setOnClickListener(ToggleClickListener(this@CheckoutFragment, 1))
            saveCardText.setText("Contactless Delivery")
            saveCardText.setTextAppearance(R.style.GrotesqueRegular16sp)
        }
    }

    /**
     * Opens the time slot step on top of checkout.
     */
    override fun onPlaceOrder() {
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, TimeSlotsFragment())
            addToBackStack(TimeSlotsFragment::class.java.name)
            commit()
        }
    }

    /**
     * Hides the whole row, checkbox included, without resetting the checkbox's checked state.
     */
    override fun onRetryLoad() {
        (binding).saveCardCheckboxRow.isVisible = false
    }

    /**
     * Gives each tappable row a listener object holding this fragment and an index. The class and
     * index pair differs per row, and calling this again replaces the earlier listeners.
     */
    override fun onOpenTerms() {
        (binding).also { binding ->
            binding.contactInformationRow.contactInformationConstraintLayout
                .setOnClickListener(BackButtonClickListener(this, 0))
            binding.addressRow.addressConstraintLayout.setOnClickListener(ActionClickListener(this, 0))
            binding.timeSlotRow.timeSlotConstraintLayout.setOnClickListener(ToggleClickListener(this, 0))
            // ClickHandler takes its index first and the fragment second, the reverse order of the
            // other listener constructors.
            binding.paymentMethodRow.paymentMethodConstraintLayout.setOnClickListener(ClickHandler(10, this))
            binding.specialInstructionsConstraintLayout.setOnClickListener(BackButtonClickListener(this, 1))
            binding.saveCardCheckboxRow.setOnClickListener(ActionClickListener(this, 1))
        }
    }

    /**
     * Writes name and body into the contact row's name and phone number fields; a null value
     * leaves that field empty.
     */
    override fun showError(name: String?, body: String?) {
        binding.contactInformationRow.name.text = name
        binding.contactInformationRow.phoneNumber.text = body
    }

    /**
     * Opens VerificationFragment as the next step.
     */
    override fun showProgress() {
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, VerificationFragment())
            addToBackStack(VerificationFragment::class.java.name)
            commit()
        }
    }

    /**
     * Opens address selection as the next step.
     */
    override fun hideProgress() {
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, AddressSelectionFragment())
            addToBackStack(AddressSelectionFragment::class.java.name)
            commit()
        }
    }

    /**
     * Opens card entry as the next step.
     */
    override fun showOrderDetails() {
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, CardEntryFragment())
            addToBackStack(CardEntryFragment::class.java.name)
            commit()
        }
    }

    /**
     * Builds the exception rather than throwing it, so each lookup can use it after ?: throw.
     * getResourceName turns the id into its resource name for the message.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_checkout, container, false)
        // Looks up every view of the layout; the first missing one fails with its resource name
        val addressRowView = ViewBindings.findChildViewById<View>(view, R.id.address_row) ?: throw missingView(view, R.id.address_row)
        val addressRow = AddressRowBinding.bind(addressRowView)
        // complete_order, next_special_instructions, special_instructions_title and
        // your_order_header are only checked for presence; their results are dropped, but the
        // layout must still contain them.
        ViewBindings.findChildViewById<TextView>(view, R.id.complete_order) ?: throw missingView(view, R.id.complete_order)
        val contactRowView = ViewBindings.findChildViewById<View>(view, R.id.contact_information_row)
            ?: throw missingView(view, R.id.contact_information_row)
        // The row's root doubles as its constraint layout, so the same object fills two
        // constructor slots; the payment and time slot rows below do the same.
        val contactRowLayout = contactRowView as ConstraintLayout
        val contactName = ViewBindings.findChildViewById<TextView>(contactRowView, R.id.name)
            ?: throw missingView(contactRowView, R.id.name)
        val nextContactDetails = ViewBindings.findChildViewById<ImageView>(contactRowView, R.id.next_contact_details)
            ?: throw missingView(contactRowView, R.id.next_contact_details)
        val phoneNumber = ViewBindings.findChildViewById<TextView>(contactRowView, R.id.phone_number)
            ?: throw missingView(contactRowView, R.id.phone_number)
        val contactRow = ContactRowBinding(contactRowLayout, contactRowLayout, contactName, nextContactDetails, phoneNumber)
        val contactTitleView = ViewBindings.findChildViewById<View>(view, R.id.contact_information_title)
            ?: throw missingView(view, R.id.contact_information_title)
        val contactInformationTitle = SectionTitleBinding.bind(contactTitleView)
        val contactlessCheckbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.contactless_delivery_checkbox)
            ?: throw missingView(view, R.id.contactless_delivery_checkbox)
        val contactlessRow = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contactless_delivery_row)
            ?: throw missingView(view, R.id.contactless_delivery_row)
        val contactlessTitle = ViewBindings.findChildViewById<TextView>(view, R.id.contactless_delivery_title)
            ?: throw missingView(view, R.id.contactless_delivery_title)
        ViewBindings.findChildViewById<ImageView>(view, R.id.next_special_instructions)
            ?: throw missingView(view, R.id.next_special_instructions)
        val orderDetailsTitleView = ViewBindings.findChildViewById<View>(view, R.id.order_details_title)
            ?: throw missingView(view, R.id.order_details_title)
        val orderDetailsTitle = SectionTitleBinding.bind(orderDetailsTitleView)
        val paymentRowView = ViewBindings.findChildViewById<View>(view, R.id.payment_method_row)
            ?: throw missingView(view, R.id.payment_method_row)
        // Payment row children are searched inside paymentRowView, so their ids only have to be
        // found within that row.
        val expired = ViewBindings.findChildViewById<TextView>(paymentRowView, R.id.expired)
            ?: throw missingView(paymentRowView, R.id.expired)
        val nextPaymentMethod = ViewBindings.findChildViewById<ImageView>(paymentRowView, R.id.next_payment_method)
            ?: throw missingView(paymentRowView, R.id.next_payment_method)
        val paymentRowLayout = paymentRowView as ConstraintLayout
        val disabledReason = ViewBindings.findChildViewById<TextView>(paymentRowView, R.id.payment_method_disabled_reason)
            ?: throw missingView(paymentRowView, R.id.payment_method_disabled_reason)
        val paymentMethodIcon = ViewBindings.findChildViewById<ImageView>(paymentRowView, R.id.payment_method_image_icon)
            ?: throw missingView(paymentRowView, R.id.payment_method_image_icon)
        val paymentMethodStrapline = ViewBindings.findChildViewById<TextView>(paymentRowView, R.id.payment_method_strapline)
            ?: throw missingView(paymentRowView, R.id.payment_method_strapline)
        val paymentMethodTitle = ViewBindings.findChildViewById<TextView>(paymentRowView, R.id.payment_method_title)
            ?: throw missingView(paymentRowView, R.id.payment_method_title)
        val selectPaymentMethod = ViewBindings.findChildViewById<TextView>(paymentRowView, R.id.select_payment_method)
            ?: throw missingView(paymentRowView, R.id.select_payment_method)
        val paymentMethodRow = PaymentMethodRowBinding(
            paymentRowLayout, expired, nextPaymentMethod, paymentRowLayout, disabledReason,
            paymentMethodIcon, paymentMethodStrapline, paymentMethodTitle, selectPaymentMethod
        )
        val paymentTitleView = ViewBindings.findChildViewById<View>(view, R.id.payment_title) ?: throw missingView(view, R.id.payment_title)
        val paymentTitle = SectionTitleBinding.bind(paymentTitleView)
        // The layout's root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        val specialInstructionsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.special_instructions_constraint_layout)
            ?: throw missingView(view, R.id.special_instructions_constraint_layout)
        val specialInstructionsText = ViewBindings.findChildViewById<TextView>(view, R.id.special_instructions_text)
            ?: throw missingView(view, R.id.special_instructions_text)
        ViewBindings.findChildViewById<TextView>(view, R.id.special_instructions_title)
            ?: throw missingView(view, R.id.special_instructions_title)
        val termsAndConditions = ViewBindings.findChildViewById<TextView>(view, R.id.terms_and_conditions)
            ?: throw missingView(view, R.id.terms_and_conditions)
        val capabilitiesWebView = ViewBindings.findChildViewById<WebView>(view, R.id.threeds_capabilities_webview_1)
            ?: throw missingView(view, R.id.threeds_capabilities_webview_1)
        val timeSlotRowView = ViewBindings.findChildViewById<View>(view, R.id.time_slot_row) ?: throw missingView(view, R.id.time_slot_row)
        val nextTimeSlot = ViewBindings.findChildViewById<ImageView>(timeSlotRowView, R.id.next_time_slot)
            ?: throw missingView(timeSlotRowView, R.id.next_time_slot)
        val timeSlot = ViewBindings.findChildViewById<TextView>(timeSlotRowView, R.id.time_slot)
            ?: throw missingView(timeSlotRowView, R.id.time_slot)
        val timeSlotLayout = timeSlotRowView as ConstraintLayout
        val timeSlotRow = TimeSlotRowBinding(timeSlotLayout, nextTimeSlot, timeSlot, timeSlotLayout, 1)
        val timeTitleView = ViewBindings.findChildViewById<View>(view, R.id.time_title) ?: throw missingView(view, R.id.time_title)
        val timeTitle = SectionTitleBinding.bind(timeTitleView)
        val vendorImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.vendor_image)
            ?: throw missingView(view, R.id.vendor_image)
        val vendorName = ViewBindings.findChildViewById<TextView>(view, R.id.vendor_name) ?: throw missingView(view, R.id.vendor_name)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.your_order_header) ?: throw missingView(view, R.id.your_order_header)
        // binding becomes readable from here; every step above works on local views only.
        _binding = ConsentBinding(
            root, addressRow, contactRow, contactInformationTitle, contactlessCheckbox, contactlessRow,
            contactlessTitle, orderDetailsTitle, paymentMethodRow, paymentTitle, specialInstructionsLayout,
            specialInstructionsText, termsAndConditions, capabilitiesWebView, timeSlotRow, timeTitle,
            vendorImage, vendorName
        )
        // LinkMovementMethod makes the URL spans in the terms text respond to taps.
        binding.termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        // Copies the text into a SpannableString so spans can be added; the URLSpans already in
        // the text come along and are found by getSpans.
        val mSpannableString = SpannableString(binding.termsAndConditions.text)
        for (span in mSpannableString.getSpans(0, mSpannableString.length, URLSpan::class.java)) {
            // Adds a NoUnderlineUrlSpan with the same URL over exactly the same start and end as
            // each URLSpan, with 0 as the span flags.
            mSpannableString.setSpan(
                NoUnderlineUrlSpan(span.url),
                mSpannableString.getSpanStart(span),
                mSpannableString.getSpanEnd(span), 0
            )
        }
        // Assigning the copy back is required, because the added spans exist only on the copy.
        binding.termsAndConditions.text = mSpannableString
        // Each observer below is tied to viewLifecycleOwner, so it stops with this view and is
        // registered afresh by the next onCreateView.
        presenterHolder.presenter?.emailLiveData?.observe(viewLifecycleOwner) {
            binding.timeTitle.title.setText(it)
        }
        presenterHolder.presenter?.nameLiveData?.observe(viewLifecycleOwner) {
            binding.timeSlotRow.timeSlot.setText(it)
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift when
        // editing is toggled; clickability follows the same flag.
        presenterHolder.presenter?.isSubmitEnabled?.observe(viewLifecycleOwner) { canBeUpdated ->
            binding.timeSlotRow.nextTimeSlot.visibility = if (canBeUpdated) View.VISIBLE else View.INVISIBLE
            binding.timeSlotRow.timeSlotConstraintLayout.isClickable = canBeUpdated
        }
        presenterHolder.presenter?.isEmailValid?.observe(viewLifecycleOwner) {
            binding.timeTitle.updateValidationViews(true, it)
        }
        presenterHolder.presenter?.countryLiveData?.observe(viewLifecycleOwner) {
            binding.orderDetailsTitle.title.setText(it)
        }
        presenterHolder.presenter?.errorMessage?.observe(viewLifecycleOwner) {
            binding.orderDetailsTitle.title.setText(it)
        }
        // Same pattern as the time slot row, except that isEnabled also follows the flag.
        presenterHolder.presenter?.isValidLiveData?.observe(viewLifecycleOwner) { canBeUpdated ->
            binding.addressRow.nextAddress.visibility = if (canBeUpdated) View.VISIBLE else View.INVISIBLE
            binding.addressRow.addressConstraintLayout.isClickable = canBeUpdated
            binding.addressRow.addressConstraintLayout.isEnabled = canBeUpdated
        }
        // isProcessing and isLoading feed one call. Each observer reads the other's current value
        // and treats unset as false; for example, isLoading true and then isProcessing false gives
        // updateValidationViews(true, false).
        presenterHolder.presenter?.isProcessing?.observe(viewLifecycleOwner) {
            binding.orderDetailsTitle.updateValidationViews(presenterHolder.presenter?.isLoading?.value == true, it)
        }
        presenterHolder.presenter?.isLoading?.observe(viewLifecycleOwner) {
            binding.orderDetailsTitle.updateValidationViews(it, presenterHolder.presenter?.isProcessing?.value == true)
        }
        // A null address means none is chosen: the select prompt shows and the icon hides.
        // Otherwise the prompt hides and each line is filled.
        presenterHolder.presenter?.selectedAddress?.observe(viewLifecycleOwner) { addresses ->
            if (addresses == null) {
                binding.addressRow.selectAddress.isVisible = true
                binding.addressRow.addressIcon.isVisible = false
            } else {
                binding.addressRow.selectAddress.isVisible = false
                binding.addressRow.addressIcon.isVisible = true
                binding.addressRow.organisation.set(addresses.organisation)
                binding.addressRow.firstLine.set(addresses.firstLine)
                binding.addressRow.secondLine.set(addresses.secondLine)
                binding.addressRow.town.set(addresses.town)
                // The postcode is normalised first and the result is then formatted, in that
                // order.
                binding.addressRow.postcode.set(PostcodeFormatter.format(PostcodeFormatter.normalise(addresses.postcode)))
            }
        }
        presenterHolder.presenter?.isVisible?.observe(viewLifecycleOwner) {
            binding.paymentTitle.updateValidationViews(true, it)
        }
        (binding).apply {
            contactInformationTitle.apply {
                title.text = resources.getString(R.string.contact_information)
            }
            paymentTitle.apply {
                title.text = resources.getString(R.string.payment)
            }
            // The contact section gets both flags true up front, while the other section titles
            // take their flags from live data.
            contactInformationTitle.updateValidationViews(true, true)
        }
        // Returns the inflated view itself, now held as the binding's root.
        return binding.root
    }

    /**
     * Clears the holder first, so the next view gets a new one, then hides the host's warning
     * while the host is still reachable. binding stays valid through super.onDestroyView and is
     * nulled last.
     */
    override fun onDestroyView() {
        paymentMethodPresenter = null
        checkoutActivity?.hideWarning()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Opens the payment methods list as the next step.
     */
    override fun onCancel() {
        fragmentManager?.beginTransaction()?.apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(R.id.fragment_container, PaymentMethodsFragment())
            addToBackStack(PaymentMethodsFragment::class.java.name)
            commit()
        }
    }

    override fun setCouponCode(specialInstructions: String) {
        // isBlank covers empty and whitespace-only text, so an input of two spaces shows the
        // add_special_instructions placeholder instead.
        val instructionsText = if (specialInstructions.isBlank()) {
            resources.getString(R.string.add_special_instructions)
        } else {
            specialInstructions
        }
        binding.specialInstructionsText.setText(instructionsText)
    }

    override fun onRefresh() {
        // isInvisible hides the whole view but keeps its layout space; onCouponApplied makes it
        // visible again.
        view?.isInvisible = true
    }

    override fun onCouponApplied() {
        view?.isVisible = true
    }

    /**
     * Counterpart of setSaveCard. The row stays visible to show the explanation, but the checkbox
     * is unchecked, hidden, disabled and stripped of its listener, and the row itself is disabled.
     */
    override fun onPayClicked() {
        binding.apply {
            saveCardCheckboxRow.isVisible = true
            saveCardCheckbox.isEnabled = false
            saveCardCheckbox.setOnClickListener(null)
            saveCardCheckbox.apply {
                isChecked = false
                isVisible = false
            }
            saveCardCheckboxRow.isEnabled = false
            saveCardText.apply {
                setText("Contactless delivery is only available for card orders")
                setTextAppearance(R.style.GreyTextNoPadding)
            }
        }
    }

    override fun setOrderType(typeEnum: APIOrder.TypeEnum) {
        // Only COLLECTION gets the collection title; every other type falls through to Delivery
        // Time.
        if (typeEnum == APIOrder.TypeEnum.COLLECTION) {
            binding.timeTitle.title.setText("Collection Time")
        } else {
            binding.timeTitle.title.setText("Delivery Time")
        }
    }

    override fun selectVendor(vendor: APIVendor) {
        binding.vendorName.text = vendor.name
        // With a null logoURL no request is made, and the image view keeps whatever it already
        // shows.
        vendor.logoURL?.let {
            val requestBuilder = Glide.with(binding.vendorImage).load(it)
            // The same padded drawable is shown while loading and when loading fails.
            requestBuilder.placeholder(R.drawable.ic_logos_red_icon_padded)
                .error(R.drawable.ic_logos_red_icon_padded)
            requestBuilder.into(binding.vendorImage)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ConsentBinding? = null
    /**
     * The !! throws NullPointerException when binding is read outside that window, for example
     * from a callback that arrives after onDestroyView.
     */
    val binding get() = _binding!!

    companion object {
        const val NO_FLAGS = 0
    }
}
