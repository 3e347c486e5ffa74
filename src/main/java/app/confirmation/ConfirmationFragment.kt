/*
 * Fills an order-confirmation screen from an `APIOrder` and its `APIVendor`: the vendor header,
 * the requested time, the fees and totals, the payment badge, the customer and address card,
 * special instructions, the item list and a status line. The screen expects `onCreateView` to set
 * the binding first, and then a caller to invoke `openVendorOrder`, which ends by calling
 * `openOrderVendor` for the status text. `OrderConfirmationText` builds the accepted-order
 * sentence from how long ago the order was submitted. Rating-prompt work goes through the
 * presenter from `FragmentPresenterDelegate`: it is awaited in `onCreate` and hidden from the
 * address card's click handler.
 */
package app.confirmation

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderItemsAdapter as OrderItemAdapter
import app.model.CurrencyUtils
import app.model.SpanInfo
import app.ui.binding.OrderViewBinding
import app.ui.presenter.FragmentPresenterDelegate
import app.ui.setTextOrHide
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.R
import com.jalnono.activities.confirmation.ConfirmationActivity
import java.text.SimpleDateFormat
import java.util.Date
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor

class ConfirmationFragment : Fragment(), RatingPromptPresenter {

    /**
     * Set in `onCreateView`; `binding` throws a NullPointerException if read while this is still
     * null.
     */
    private var _binding: OrderViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Throws if the host activity is not a `ConfirmationActivity` or if its presenter is null.
     */
    override fun getConfirmationPresenter() = (activity as ConfirmationActivity).presenter!!
    val presenter = FragmentPresenterDelegate(this) { ConfirmationPresenter() }
    override fun refresh() {
        binding.orderStatusText.requestFocus()
    }

    override fun openOrderVendor(order: APIOrder, vendor: APIVendor) {
            // Statuses are matched as exact strings, so any other value, including null, falls
            // into the pending branch.
            when (order.status) {
                "Accepted" -> {
                    context?.let { binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_success_24dp), null, null, null) }
                    binding.orderStatusText.text = OrderConfirmationText.describeConfirmation(order)
                }
                "Cancelled" -> {
                    context?.let { binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_cross_black_24dp), null, null, null) }
                    binding.orderStatusText.text = "Unfortunately your order has been cancelled"
                }
                else -> {
                    context?.let { binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_progress), null, null, null) }
                    // Pending for more than three minutes counts as a slow confirmation
                    val content = if (order.submittedDate!!.time + 3 * 60 * 1000 < Date().time) {
                         "${vendor.name} are taking longer than normal to confirm your order. We will notify you when they do."
                    } else {
                        "Your order has been sent to ${vendor.name} and you'll receive confirmation shortly"
                    }
                    binding.orderStatusText.text = content
                }
            }
    }

    object OrderConfirmationText {

        fun describeConfirmation(order: APIOrder): String {
            // Orders older than three hours only show who confirmed them
            if (order.submittedDate!!.time + (3*60*60*1000) < Date().time) {
                return "Confirmed by ${order.vendor?.name}"
            } else {
                // A null ETA adds nothing; otherwise it is added after a single space.
                val timeSlot = order.orderETA?.let { " $it" } ?: ""
                return "${order.vendor?.name} has confirmed your order " +
                    (if (order.type == APIOrder.TypeEnum.COLLECTION) "for collection" else "for delivery") +
                    timeSlot
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that `onPrepareOptionsMenu` is called for this fragment.
        setHasOptionsMenu(true)
        // The launched block runs only once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated { presenter.presenter?.awaitRatingPrompt() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = OrderViewBinding.inflate(inflater, container)
        (binding.root.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            // Fixed size and disabled nested scrolling keep the item list from scrolling on its
            // own inside the order layout.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        }

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call ignores menus that have no basket item.
        menu.findItem(R.id.basket)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }




    override fun openVendorOrder(order: APIOrder, vendor: APIVendor) {
        binding.vendorName.text = vendor.name
        binding.datePlaced.text = "Placed: ${SimpleDateFormat("dd/MM/yyyy HH:mm").format(order.submittedDate)}"
        Glide.with(this)
            .load(order.vendor?.logoURL)
            .placeholder(R.drawable.ic_logos_red_icon_padded)
            .error(R.drawable.ic_logos_red_icon_padded)
            .into(binding.vendorLogo)
        // Any type other than DELIVERY, including null, takes the collection heading.
        val timeTitle = when (order.type == APIOrder.TypeEnum.DELIVERY) {
            true -> getString(R.string.requested_time)
            false -> getString(R.string.collection_time)
        }
        val timeTxtBuilder = StringBuilder()
        val spansList = arrayListOf<SpanInfo>()
        timeTxtBuilder.append(order.selectedTimeSlot ?: getString(R.string.asap))
        val color = binding.dateRequested.resources.getColor(R.color.jalnonoRed, null)
        // A replaced time slot is struck through and the new one shown below it
        if (order.systemUpdatedTimeSlot != null) {
            // Saved before the suffix is appended, so the second colour span starts just after the
            // struck-through slot.
            val locationOfNA = timeTxtBuilder.length
            ForegroundColorSpan(color).let {
                val start = 0
                val end = timeTxtBuilder.length
                spansList.add(SpanInfo(it, start, end))
            }
            StrikethroughSpan().let {
                spansList.add(SpanInfo(it, 0, timeTxtBuilder.length))
            }
            timeTxtBuilder.append(" (No longer available)")
            ForegroundColorSpan(color).let {
                val start = locationOfNA
                val end = timeTxtBuilder.length
                spansList.add(SpanInfo(it, start, end))
            }
            timeTxtBuilder.append("\n")
            timeTxtBuilder.append(order.systemUpdatedTimeSlot)
        }
        // The spans are applied only after the whole text has been built, because they index into
        // its final content.
        val sps = SpannableString(timeTxtBuilder.toString())
        spansList.forEach {
            sps.setSpan(it.what, it.start, it.end, it.flags)
        }
        binding.dateRequested.text = TextUtils.concat("${timeTitle} ", sps.trim())

        // A fee that is null, zero or negative hides its row, and the same rule applies to the
        // delivery charge below.
        order.serviceFee?.takeIf { it > 0.0 }?.let {
            binding.serviceFeeValue.text = CurrencyUtils.formatCurrency(order.serviceFee)
            binding.serviceFee.visibility = View.VISIBLE
        } ?: run { binding.serviceFee.visibility = View.GONE }
        order.deliveryCharge?.takeIf { it > 0.0 }?.let {
            binding.deliveryFeeValue.text = CurrencyUtils.formatCurrency(order.deliveryCharge)
            binding.deliveryFee.visibility = View.VISIBLE
        } ?: run { binding.deliveryFee.visibility = View.GONE }
        // Both totals use `!!`, so a null subtotal or total throws.
        binding.subTotal.text = CurrencyUtils.formatCurrency(order.subTotal!!)
        binding.totalBottom.text = CurrencyUtils.formatCurrency(order.total!!)

        // Only the exact value "Cash" gets the mustard badge; any other method, null included, is
        // shown as paid by card.
        if (order.paymentMethod == "Cash") {
            val title = when (order.type) {
                APIOrder.TypeEnum.DELIVERY -> "Payment on Delivery"
                APIOrder.TypeEnum.COLLECTION -> "Payment on Collection"
                else -> {
                    Log.wtf("hg.c", "Order doesn't have a type (collection / delivery)")
                    // Returning here leaves the customer, address, instructions, items and status
                    // unfilled, and `orderInfo` keeps its previous visibility.
                    return
                }
            }
            binding.paymentStatus.apply {
                text = title
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mustard))
                // `ZERO` passes resource id 0, which leaves the other three sides without a
                // drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.salary, ZERO, ZERO, ZERO)
            }
        } else {
            binding.paymentStatus.apply {
                text = "Order Paid by Card"
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.success))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tick_black, ZERO, ZERO, ZERO)
            }
        }

        binding.customerName.text = "${order.firstName} ${order.surname}"
        binding.customerPhone.text = order.telephoneNumber
        binding.customerEmail.text = order.emailAddress

        if (order.type == APIOrder.TypeEnum.DELIVERY) {
            binding.deliveryCollectionTitle.text = getString(R.string.delivery_details_title)
            // Delivery orders show the customer's delivery address, while collection orders show
            // the vendor's address. In both cases the second line is given null.
            binding.addressCardRow.organisation.setTextOrHide(order.deliveryAddress?.organisation)
            binding.addressCardRow.firstLine.setTextOrHide(order.deliveryAddress?.firstLine)
            binding.addressCardRow.secondLine.setTextOrHide(null)
            binding.addressCardRow.town.setTextOrHide(order.deliveryAddress?.town)
            binding.addressCardRow.postcode.setTextOrHide(PostcodeFormatter.format(PostcodeFormatter.normalise(order.deliveryAddress?.postcode)))
        } else {
            binding.deliveryCollectionTitle.text = getString(R.string.collection_details_title)
            binding.addressCardRow.organisation.setTextOrHide(order.vendor?.address?.organisation)
            binding.addressCardRow.firstLine.setTextOrHide(order.vendor?.address?.firstLine)
            binding.addressCardRow.secondLine.setTextOrHide(null)
            binding.addressCardRow.town.setTextOrHide(order.vendor?.address?.town)
            binding.addressCardRow.postcode.setTextOrHide(PostcodeFormatter.format(PostcodeFormatter.normalise(order.vendor?.address?.postcode)))

            // The edit icon and the click handler are set only in the collection branch.
            binding.addressCardRow.editIcon.visibility = View.VISIBLE
            binding.addressCard.setOnClickListener { presenter.presenter?.hideRatingPrompt() }
        }

        // Null or blank instructions hide both the title and the text.
        order.specialInstructions.takeIf { !it.isNullOrBlank() }?.let {
            binding.specialInstructionsTitle.visibility = View.VISIBLE
            binding.specialInstructionsText.visibility = View.VISIBLE
            binding.specialInstructionsText.text = order.specialInstructions
        } ?: run {
            binding.specialInstructionsTitle.visibility = View.GONE
            binding.specialInstructionsText.visibility = View.GONE
        }


        // `items!!` throws if the order has no item list.
        val adapter = OrderItemAdapter(order.items!!, false)
        binding.recyclerView.adapter = adapter

        // Runs after the details are filled, so the status text is set using the same order and
        // vendor.
        openOrderVendor(order, vendor)

        binding.orderInfo.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Used as a resource id of 0 for the compound-drawable slots that stay empty.
         */
        const val ZERO = 0
    }
}
