/*
 * Inflates the order detail layout and collects its views: customer contact fields, placed and
 * requested dates, the delivery and service fee rows with their values, payment and order status,
 * special instructions, totals, vendor name and logo, a RecyclerView and a nested address card row
 * binding. inflate resolves every required view in a fixed order before constructing anything. A
 * caller gets either a complete binding or a NullPointerException naming the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

// Binding for layout fragment_view_order.
public final class OrderViewBinding implements ui.RootViewBinding {
    /**
     * The root is the inflated layout's top view. inflate casts it, so the layout must have a
     * NestedScrollView at its top, or inflate throws ClassCastException.
     */
    public final NestedScrollView root;

    public final LinearLayout addressCard;
    /**
     * This nested binding for the address row is created by AddressCardRowBinding.bind once the
     * row view has been found.
     */
    public final AddressCardRowBinding addressCardRow;
    public final TextView customerEmail;
    public final TextView customerName;
    public final TextView customerPhone;
    public final TextView datePlaced;
    public final TextView dateRequested;
    public final TextView deliveryCollectionTitle;
    /**
     * deliveryFee and serviceFee are the fee row containers. deliveryFeeValue and serviceFeeValue
     * are separate TextViews, each found by its own id.
     */
    public final ConstraintLayout deliveryFee;
    public final TextView deliveryFeeValue;
    public final LinearLayout orderInfo;
    public final TextView orderStatusText;
    public final TextView paymentStatus;
    public final RecyclerView recyclerView;
    public final ConstraintLayout serviceFee;
    public final TextView serviceFeeValue;
    public final TextView specialInstructionsText;
    public final TextView specialInstructionsTitle;
    public final TextView subTotal;
    public final TextView totalBottom;
    public final ShapeableImageView vendorLogo;
    public final TextView vendorName;

    /**
     * Parameters follow the field order and inflate passes them positionally. Most are TextViews,
     * so swapping two would still compile and silently bind the wrong views.
     */
    public OrderViewBinding(NestedScrollView root, LinearLayout addressCard, AddressCardRowBinding addressCardRow, TextView customerEmail, TextView customerName, TextView customerPhone, TextView datePlaced, TextView dateRequested, TextView deliveryCollectionTitle, ConstraintLayout deliveryFee, TextView deliveryFeeValue, LinearLayout orderInfo, TextView orderStatusText, TextView paymentStatus, RecyclerView recyclerView, ConstraintLayout serviceFee, TextView serviceFeeValue, TextView specialInstructionsText, TextView specialInstructionsTitle, TextView subTotal, TextView totalBottom, ShapeableImageView vendorLogo, TextView vendorName) {
        this.root = root;
        this.addressCard = addressCard;
        this.addressCardRow = addressCardRow;
        this.customerEmail = customerEmail;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.datePlaced = datePlaced;
        this.dateRequested = dateRequested;
        this.deliveryCollectionTitle = deliveryCollectionTitle;
        this.deliveryFee = deliveryFee;
        this.deliveryFeeValue = deliveryFeeValue;
        this.orderInfo = orderInfo;
        this.orderStatusText = orderStatusText;
        this.paymentStatus = paymentStatus;
        this.recyclerView = recyclerView;
        this.serviceFee = serviceFee;
        this.serviceFeeValue = serviceFeeValue;
        this.specialInstructionsText = specialInstructionsText;
        this.specialInstructionsTitle = specialInstructionsTitle;
        this.subTotal = subTotal;
        this.totalBottom = totalBottom;
        this.vendorLogo = vendorLogo;
        this.vendorName = vendorName;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static OrderViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView;
        // The parent may be null, since it only lends layout parameters and is not attached to.
        rootView = inflater.inflate(R.layout.fragment_view_order, parent, false);
        int viewId;

        // Each lookup records its id so that a missing view can be reported below.
        missingId: {
        viewId = ViewIds.address_card;
        // The cast runs before the null check; casting null succeeds, but a found view of the
        // wrong type throws ClassCastException instead of the missing-view exception.
        LinearLayout addressCard = (LinearLayout) ViewFinder.find(rootView, ViewIds.address_card);
        if (addressCard == null) break missingId;

        viewId = ViewIds.address_card_row;
        View addressCardRowView = ViewFinder.find(rootView, ViewIds.address_card_row);
        if (addressCardRowView == null) break missingId;
        // Any exception from AddressCardRowBinding.bind propagates out of inflate and skips every
        // remaining lookup.
        AddressCardRowBinding addressCardRow = AddressCardRowBinding.bind(addressCardRowView);

        viewId = ViewIds.contact_details;
        TextView contactDetails = (TextView) ViewFinder.find(rootView, ViewIds.contact_details);
        if (contactDetails == null) break missingId;

        viewId = ViewIds.customer_email;
        TextView customerEmail = (TextView) ViewFinder.find(rootView, ViewIds.customer_email);
        if (customerEmail == null) break missingId;

        viewId = ViewIds.customer_name;
        TextView customerName = (TextView) ViewFinder.find(rootView, ViewIds.customer_name);
        if (customerName == null) break missingId;

        viewId = ViewIds.customer_phone;
        TextView customerPhone = (TextView) ViewFinder.find(rootView, ViewIds.customer_phone);
        if (customerPhone == null) break missingId;

        viewId = ViewIds.date_time_placed;
        // The ids date_time_placed and date_time_requested feed the fields datePlaced and
        // dateRequested, so the field names differ from the ids.
        TextView datePlaced = (TextView) ViewFinder.find(rootView, ViewIds.date_time_placed);
        if (datePlaced == null) break missingId;

        viewId = ViewIds.date_time_requested;
        TextView dateRequested = (TextView) ViewFinder.find(rootView, ViewIds.date_time_requested);
        if (dateRequested == null) break missingId;

        viewId = ViewIds.delivery_collection_details_title;
        TextView deliveryCollectionTitle = (TextView) ViewFinder.find(rootView, ViewIds.delivery_collection_details_title);
        if (deliveryCollectionTitle == null) break missingId;

        // The container and the value are required separately. A layout with the delivery_fee row
        // but no delivery_fee_value still fails, naming delivery_fee_value.
        viewId = ViewIds.delivery_fee;
        ConstraintLayout deliveryFee = (ConstraintLayout) ViewFinder.find(rootView, ViewIds.delivery_fee);
        if (deliveryFee == null) break missingId;

        viewId = ViewIds.delivery_fee_value;
        TextView deliveryFeeValue = (TextView) ViewFinder.find(rootView, ViewIds.delivery_fee_value);
        if (deliveryFeeValue == null) break missingId;

        viewId = ViewIds.email_address_card_title;
        TextView emailAddressCardTitle = (TextView) ViewFinder.find(rootView, ViewIds.email_address_card_title);
        if (emailAddressCardTitle == null) break missingId;

        viewId = ViewIds.order_info;
        LinearLayout orderInfo = (LinearLayout) ViewFinder.find(rootView, ViewIds.order_info);
        if (orderInfo == null) break missingId;

        viewId = ViewIds.order_status_text;
        TextView orderStatusText = (TextView) ViewFinder.find(rootView, ViewIds.order_status_text);
        if (orderStatusText == null) break missingId;

        viewId = ViewIds.payment_status;
        TextView paymentStatus = (TextView) ViewFinder.find(rootView, ViewIds.payment_status);
        if (paymentStatus == null) break missingId;

        viewId = ViewIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, ViewIds.recycler_view);
        if (recyclerView == null) break missingId;

        viewId = ViewIds.service_fee;
        ConstraintLayout serviceFee = (ConstraintLayout) ViewFinder.find(rootView, ViewIds.service_fee);
        if (serviceFee == null) break missingId;

        viewId = ViewIds.service_fee_value;
        TextView serviceFeeValue = (TextView) ViewFinder.find(rootView, ViewIds.service_fee_value);
        if (serviceFeeValue == null) break missingId;

        viewId = ViewIds.special_instructions_text;
        TextView specialInstructionsText = (TextView) ViewFinder.find(rootView, ViewIds.special_instructions_text);
        if (specialInstructionsText == null) break missingId;

        viewId = ViewIds.special_instructions_title;
        TextView specialInstructionsTitle = (TextView) ViewFinder.find(rootView, ViewIds.special_instructions_title);
        if (specialInstructionsTitle == null) break missingId;

        viewId = ViewIds.sub_total;
        TextView subTotal = (TextView) ViewFinder.find(rootView, ViewIds.sub_total);
        if (subTotal == null) break missingId;

        viewId = ViewIds.total_bottom;
        TextView totalBottom = (TextView) ViewFinder.find(rootView, ViewIds.total_bottom);
        if (totalBottom == null) break missingId;

        viewId = ViewIds.vendor_logo;
        // vendorLogo must be a ShapeableImageView; a plain ImageView under vendor_logo throws
        // ClassCastException at this cast.
        ShapeableImageView vendorLogo = (ShapeableImageView) ViewFinder.find(rootView, ViewIds.vendor_logo);
        if (vendorLogo == null) break missingId;

        viewId = ViewIds.vendor_name;
        TextView vendorName = (TextView) ViewFinder.find(rootView, ViewIds.vendor_name);
        if (vendorName == null) break missingId;

        viewId = ViewIds.your_order;
        TextView yourOrder = (TextView) ViewFinder.find(rootView, ViewIds.your_order);
        if (yourOrder == null) break missingId;

        // The root cast is the last step, so a layout with a different top view type fails only
        // after every child has been found.
        return new OrderViewBinding((NestedScrollView) rootView, addressCard, addressCardRow, customerEmail, customerName, customerPhone, datePlaced, dateRequested, deliveryCollectionTitle, deliveryFee, deliveryFeeValue, orderInfo, orderStatusText, paymentStatus, recyclerView, serviceFee, serviceFeeValue, specialInstructionsText, specialInstructionsTitle, subTotal, totalBottom, vendorLogo, vendorName);
        }
        // This runs only when a break leaves the block. getResourceName turns the recorded id into
        // its full resource name, for example one ending in id/order_status_text when that view
        // was absent.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A NullPointerException here signals a layout that lacks a required view, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
