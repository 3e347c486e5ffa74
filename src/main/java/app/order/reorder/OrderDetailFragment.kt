/*
 * Shows one order's details. The view binding is created in onCreateView, and showOrder then fills
 * vendor, times, fees, payment status, customer, address, special instructions and items, ending
 * with showStatus. The presenter is made by FragmentPresenterDelegate with this fragment as its
 * OrderView and reaches the screen through the OrderView methods. showSnackbar does not show a
 * snackbar here; it opens MenuActivity and passes the text along.
 */
package app.order.reorder

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderItemsAdapter
import app.confirmation.ConfirmationFragment
import app.model.CurrencyUtils
import app.model.SpanInfo
import app.orders.OrderPresenter
import app.ui.binding.OrderViewBinding
import app.ui.presenter.FragmentPresenterDelegate
import app.util.TextBinder
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity
import com.jalnono.activities.vieworders.ViewOrdersActivity
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrder.TypeEnum
import org.openapitools.client.model.APIVendor
import orders.ui.OrdersFragment
import java.text.SimpleDateFormat
import java.util.Date

class OrderDetailFragment : Fragment(), OrderView {

    companion object {

        const val DEFAULT_TYPE = 0
    }

    /**
     * Set in onCreateView, so showOrder, showStatus and focusStatus need the view to exist first,
     * or accessing it throws.
     */
    private lateinit var binding: OrderViewBinding

    /**
     * The OrderReorderPresenter constructor is passed in so the delegate does the creating, with
     * this fragment as the view.
     */
    val presenterHolder =
        FragmentPresenterDelegate<OrderReorderPresenter, OrderView>(this, ::OrderReorderPresenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = OrderViewBinding.inflate(inflater, container)

        // Fixed size tells RecyclerView that adapter changes won't resize it. Nested scrolling is
        // off so the list does not scroll on its own.
        val recyclerView = binding.root.findViewById<View>(R.id.recycler_view) as RecyclerView

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        return binding.root
    }

    override fun showOrder(order: APIOrder) {

        val vendor = order.vendor

        binding.vendorName.text = vendor?.name
        // The format uses the device's default locale and time zone and expects submittedDate to
        // be set.
        binding.datePlaced.text = "Placed: ${SimpleDateFormat("dd/MM/yyyy HH:mm").format(order.submittedDate)}"

        // The same icon serves as placeholder and error image, so a null or failing logo URL still
        // shows it.
        Glide.with(this).load(order.vendor?.logoURL)
            .placeholder(R.drawable.ic_logos_red_icon_padded)
            .error(R.drawable.ic_logos_red_icon_padded)
            .into(binding.vendorLogo)

        // Any type other than DELIVERY, null included, gets the collection label.
        val dateRequestedText = if (order.type == TypeEnum.DELIVERY) {

            getString(R.string.requested_time)

        } else {

            getString(R.string.collection_time)
        }

        val sb = StringBuilder()
        val spanInfo = mutableListOf<SpanInfo>()

        val selectedTimestamp = order.selectedTimeSlot

        if (selectedTimestamp == null) {
            sb.append(getString(R.string.asap))
        } else {
            sb.append(selectedTimestamp)
        }

        // The red is read once and shared by every red span below.
        val red = binding.dateRequested.resources.getColor(R.color.jalnonoRed, null)

        // When the server has replaced the slot, the old slot is shown in red with a
        // strikethrough, then a red note, then the new slot on its own line. For example, a
        // selected slot "18:30" gives colour and strike spans over 0..5, and the 22-character note
        // gets a red span over 5..27.
        if (order.systemUpdatedTimeSlot != null) {

            val timeSpanEnd = sb.length

            // Mark the unavailable timestamp as red with a strikethrough:

            spanInfo.add(
                SpanInfo(
                    ForegroundColorSpan(red),
                    0,
                    timeSpanEnd
                )
            )

            spanInfo.add(
                SpanInfo(
                    StrikethroughSpan(),
                    0,
                    timeSpanEnd
                )
            )

            sb.append(" (No longer available)")

            val noLongerAvailableEnd = sb.length

            // Mark that message as red, too:

            spanInfo.add(
                SpanInfo(
                    ForegroundColorSpan(red),
                    timeSpanEnd,
                    noLongerAvailableEnd
                )
            )

            // Append the available time slot:

            sb.append("\n")
            sb.append(order.systemUpdatedTimeSlot)
        }

        // Spans are applied only after the whole text is built, because their offsets index into
        // the final string.
        val spannable = SpannableString(sb.toString())

        for (span in spanInfo) {
            spannable.setSpan(span.what, span.start, span.end, span.flags)
        }

        // trim on the spannable keeps its spans while removing leading and trailing whitespace,
        // and concat keeps the spans in the joined text.
        val dateRequestedValue = TextUtils.concat(dateRequestedText, " ", spannable.trim())

        binding.dateRequested.text = dateRequestedValue

        // A fee row shows only for a value above zero; null or zero hides the whole row.
        val serviceFee = order.serviceFee;

        if (serviceFee != null && serviceFee > 0) {
            binding.serviceFeeValue.text = CurrencyUtils.formatCurrency(serviceFee)
            binding.serviceFee.visibility = View.VISIBLE
        } else {
            binding.serviceFee.visibility = View.GONE
        }

        // The same rule applies to the delivery charge.
        val totalCharge = order.deliveryCharge;

        if (totalCharge != null && totalCharge > 0) {
            binding.deliveryFeeValue.text = CurrencyUtils.formatCurrency(totalCharge)
            binding.deliveryFee.visibility = View.VISIBLE
        } else {
            binding.deliveryFee.visibility = View.GONE
        }

        // subTotal and total are asserted non-null with !!, so a missing value throws here.
        binding.subTotal.text = CurrencyUtils.formatCurrency(order.subTotal!!)
        binding.totalBottom.text = CurrencyUtils.formatCurrency(order.total!!)

        // PAYMENT STATUS

        val paymentMethod = order.paymentMethod;

        // Only the exact, case-sensitive "Cash" gets the pay-on-delivery or pay-on-collection
        // styling. A null method compares false and falls to the card branch.
        if (paymentMethod.equals("Cash")) {

            val paymentStatusText = when (order.type) {

                TypeEnum.DELIVERY -> "Payment on Delivery"
                TypeEnum.COLLECTION -> "Payment on Collection"
                else -> {
                    // A cash order whose type is neither DELIVERY nor COLLECTION logs and returns
                    // from showOrder here. Customer, address, instructions, items and status below
                    // are then not bound.
                    Log.wtf("zg.c", "Order doesn't have a type (collection / delivery)")
                    return
                }
            }

            binding.paymentStatus.text = paymentStatusText
            binding.paymentStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mustard))
            binding.paymentStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.salary, 0, 0, 0)

        } else {

            binding.paymentStatus.text = "Order Paid by Card"
            binding.paymentStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.success))
            binding.paymentStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tick_black, 0, 0, 0)
        }

        // String concatenation turns a null first name or surname into the text "null".
        binding.customerName.text = order.firstName + " " + order.surname
        binding.customerPhone.text = order.telephoneNumber
        binding.customerEmail.text = order.emailAddress

        // Delivery orders show the customer's delivery address. Every other type shows the
        // vendor's address, which also becomes tappable to contact the vendor.
        if (order.type == TypeEnum.DELIVERY) {

            binding.deliveryCollectionTitle.text = getString(R.string.delivery_details_title)

            val deliveryAddress = order.deliveryAddress

            TextBinder.bindText(binding.addressCardRow.organisation, deliveryAddress?.organisation)
            TextBinder.bindText(binding.addressCardRow.firstLine, deliveryAddress?.firstLine)
            TextBinder.bindText(binding.addressCardRow.secondLine, null)
            TextBinder.bindText(binding.addressCardRow.town as TextView, deliveryAddress?.town)
            // The postcode is normalised before it is formatted for display.
            TextBinder.bindText(binding.addressCardRow.postcode, PostcodeFormatter.format(PostcodeFormatter.normalise(deliveryAddress?.postcode)))

        } else {

            // COLLECTION

            binding.deliveryCollectionTitle.text = getString(R.string.collection_details_title)

            val collectionAddress = vendor?.address

            TextBinder.bindText(binding.addressCardRow.organisation, collectionAddress?.organisation)
            TextBinder.bindText(binding.addressCardRow.firstLine, collectionAddress?.firstLine)
            TextBinder.bindText(binding.addressCardRow.secondLine, null)
            TextBinder.bindText(binding.addressCardRow.town as TextView, collectionAddress?.town)
            TextBinder.bindText(binding.addressCardRow.postcode, PostcodeFormatter.format(PostcodeFormatter.normalise(collectionAddress?.postcode)))

            binding.addressCard.setOnClickListener {

                // "call" starts a phone call to the vendor's number, and "phone_or_message" shows
                // PhoneOrMessageDialogFragment with that number. Any other or null strategy makes
                // the tap do nothing.
                when (order.vendor?.phoneClickStrategy) {

                    "call" -> {
                        Honestly.startPhoneCallIntent(requireContext(), order.vendor?.telephoneNumber)
                    }

                    "phone_or_message" -> {

                        PhoneOrMessageDialogFragment.build(order.vendor?.telephoneNumber, false)
                            .show(parentFragmentManager, "phoneOrMessage")
                    }

                    else -> { /* do nothing */ }
                }
            }

            // The icon is shown only in this branch; the delivery branch leaves its visibility
            // unchanged.
            binding.addressCardRow.icon.visibility = View.VISIBLE

            binding.addressCard.setOnClickListener {

                when (order.vendor?.phoneClickStrategy) {

                    "call" -> {
                        Honestly.startPhoneCallIntent(requireContext(), order.vendor?.telephoneNumber)
                    }

                    "phone_or_message" -> {

                        PhoneOrMessageDialogFragment
                            .build(order.vendor?.telephoneNumber, false)
                            .show(parentFragmentManager, "phoneOrMessage")
                    }

                    else -> { /* do nothing */ }
                }
            }
        }

        // Blank text, such as only spaces, hides both rows just as null does.
        if (!order.specialInstructions.isNullOrBlank()) {

            binding.specialInstructionsTitle.visibility = View.VISIBLE
            binding.specialInstructionsText.visibility = View.VISIBLE

            binding.specialInstructionsText.text = order.specialInstructions

        } else {

            // Hide the Special Instructions rows

            binding.specialInstructionsTitle.visibility = View.GONE
            binding.specialInstructionsText.visibility = View.GONE
        }

        // The order's items and vendor are asserted non-null with !!, so either being missing
        // throws before the info block is shown.
        val mAdapter = OrderItemsAdapter(order.items!!, false)

        binding.recyclerView.adapter = mAdapter

        showStatus(order, order.vendor!!)

        // The info block is revealed only after every field above has been bound.
        binding.orderInfo.visibility = View.VISIBLE
    }

    override fun getOrderPresenter(): OrderPresenter {
        // The host activity must be ViewOrdersActivity with its presenter set; otherwise the cast
        // or the !! throws.
        return (activity as ViewOrdersActivity).presenter!!
    }

    /**
     * The text goes to MenuActivity under the "snackbar_message" extra for that activity to read.
     */
    override fun showSnackbar(snackbarText: String) {

        // start the menu activity with the snackbar text as an extra

        val intent = Intent(activity, MenuActivity::class.java)
        intent.putExtra("snackbar_message", snackbarText);

        startActivity(intent)
    }

    override fun navigateToOrders() {
        // Pops the back stack down to and including the entry named with this class's name. If no
        // entry has that name, nothing is popped.
        parentFragmentManager.popBackStack(OrderDetailFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun focusStatus() {

        // Moves input focus to the status line.
        binding.orderStatusText.requestFocus()
    }

    override fun showStatus(order: APIOrder, vendor: APIVendor) {

        val status = order.status;

        // Statuses are matched exactly. Every value other than "Accepted" and "Cancelled", null
        // included, takes the pending branch.
        when (status) {
            "Accepted" -> {

                // When the fragment is detached, the icon is skipped but the text is still set.
                val context = this.context

                if (context != null) {

                    binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_success_24dp
                        ), null, null, null
                    )
                }

                val text =
                    ConfirmationFragment.OrderConfirmationText
                        .describeConfirmation(order)

                binding.orderStatusText.text = text
            }

            "Cancelled" -> {

                val context = this.context

                if (context != null) {

                    binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_cross_black_24dp
                        ), null, null, null
                    )
                }

                binding.orderStatusText.text = "Unfortunately your order has been cancelled"
            }

            else -> {

                val context = this.context

                if (context != null) {

                    binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_progress
                        ), null, null, null
                    )
                }

                // Show either the "X is taking longer than normal" message, or the "Your order has been sent to X" message

                val submittedDate = order.submittedDate!!

                // 3 minutes

                if (submittedDate.time + 180000 < Date().time) {

                    // This is reached once more than 180000 ms (3 minutes) have passed since
                    // submission, for example 200 s gives 200000 > 180000. The check runs only
                    // when showStatus is called, so the text does not change on its own.
                    binding.orderStatusText.text = "${vendor.name} are taking longer than normal to confirm your order. We will notify you when they do."

                } else {

                    // Up to 180000 ms after submission, such as at 100 s, this message shows. A
                    // null submittedDate has already thrown at the !! above.
                    binding.orderStatusText.text = "Your order has been sent to ${vendor.name} and you'll receive confirmation shortly"
                }
            }
        }
    }
}
