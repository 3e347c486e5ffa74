/*
 * Groups the views of the checkout summary into one object whose fields never change. The address,
 * contact, payment method and time slot rows, and four section titles, are kept as nested
 * bindings, so their inner views are reached through those fields; the rest are plain views.
 * Nothing is looked up or validated here: the constructor stores exactly what it is given, and
 * getRoot returns the scroll view passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import binding.AddressRowBinding;
import binding.ContactRowBinding;
import binding.PaymentMethodRowBinding;
import binding.SectionTitleBinding;
import binding.TimeSlotRowBinding;

/**
 * The checkout summary (fragment_checkout). CheckoutFragment looks its views up itself and builds
 * this; the contactless delivery check box, its row and its text are saveCardCheckbox,
 * saveCardCheckboxRow and saveCardText.
 */
public final class ConsentBinding implements ViewBinding {
    public final NestedScrollView root;
    public final AddressRowBinding addressRow;
    public final ContactRowBinding contactInformationRow;
    /**
     * Four fields share the type SectionTitleBinding; the only thing that tells one title from
     * another is the field it was stored in.
     */
    public final SectionTitleBinding contactInformationTitle;
    public final CheckBox saveCardCheckbox;
    public final ConstraintLayout saveCardCheckboxRow;
    public final TextView saveCardText;
    public final SectionTitleBinding orderDetailsTitle;
    public final PaymentMethodRowBinding paymentMethodRow;
    public final SectionTitleBinding paymentTitle;
    public final ConstraintLayout specialInstructionsConstraintLayout;
    /**
     * The special instructions container and its text are separate fields, so the text is set
     * through specialInstructionsText and not through the layout.
     */
    public final TextView specialInstructionsText;
    public final TextView termsAndConditions;
    public final WebView threedsCapabilitiesWebview1;
    public final TimeSlotRowBinding timeSlotRow;
    public final SectionTitleBinding timeTitle;
    public final ShapeableImageView vendorImage;
    public final TextView vendorName;

    /**
     * The parameter order follows the field order. The four SectionTitleBinding parameters and the
     * many TextView parameters share types, so a misplaced argument still compiles and only shows
     * up as the wrong title or text on screen.
     */
    public ConsentBinding(NestedScrollView root, AddressRowBinding addressRow, ContactRowBinding contactInformationRow,
                          SectionTitleBinding contactInformationTitle, CheckBox saveCardCheckbox,
                          ConstraintLayout saveCardCheckboxRow, TextView saveCardText,
                          SectionTitleBinding orderDetailsTitle, PaymentMethodRowBinding paymentMethodRow,
                          SectionTitleBinding paymentTitle, ConstraintLayout specialInstructionsConstraintLayout,
                          TextView specialInstructionsText, TextView termsAndConditions,
                          WebView threedsCapabilitiesWebview1, TimeSlotRowBinding timeSlotRow,
                          SectionTitleBinding timeTitle, ShapeableImageView vendorImage, TextView vendorName) {
        this.root = root;
        this.addressRow = addressRow;
        this.contactInformationRow = contactInformationRow;
        this.contactInformationTitle = contactInformationTitle;
        this.saveCardCheckbox = saveCardCheckbox;
        this.saveCardCheckboxRow = saveCardCheckboxRow;
        this.saveCardText = saveCardText;
        this.orderDetailsTitle = orderDetailsTitle;
        this.paymentMethodRow = paymentMethodRow;
        this.paymentTitle = paymentTitle;
        this.specialInstructionsConstraintLayout = specialInstructionsConstraintLayout;
        this.specialInstructionsText = specialInstructionsText;
        this.termsAndConditions = termsAndConditions;
        this.threedsCapabilitiesWebview1 = threedsCapabilitiesWebview1;
        this.timeSlotRow = timeSlotRow;
        this.timeTitle = timeTitle;
        this.vendorImage = vendorImage;
        this.vendorName = vendorName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
