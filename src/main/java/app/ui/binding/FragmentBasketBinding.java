/*
 * Holds the basket screen's views, passed in already found; nothing here looks anything up or
 * checks for null. The root is a LinearLayout, and getRoot returns it. The empty state is a nested
 * IllustrationBinding, so its own views are reached through emptyBasket.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The basket screen (fragment_basket). BasketFragment looks its views up itself and builds this.
 */
public final class FragmentBasketBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout basketContents;
    /**
     * collectionButton and deliveryButton share a type, so swapping them in the constructor still
     * compiles.
     */
    public final RadioButton collectionButton;
    public final RadioButton deliveryButton;
    /**
     * deliveryFee and serviceFee are ConstraintLayout containers, while the amounts are in the
     * separate TextView fields, so text has to be written to deliveryFeeValue and serviceFeeValue.
     */
    public final ConstraintLayout deliveryFee;
    public final TextView deliveryFeeValue;
    public final IllustrationBinding emptyBasket;
    public final RecyclerView recyclerView;
    public final ConstraintLayout serviceFee;
    public final TextView serviceFeeValue;
    public final TextView subTotal;
    public final TextView totalBottom;
    public final ShapeableImageView vendorImage;
    public final TextView vendorName;
    public final ConstraintLayout voucherConstraintLayout;

    /**
     * Parameters follow the field order. Several share a type (two RadioButtons, five TextViews,
     * four ConstraintLayouts), so argument order is the only thing that ties each view to its
     * field.
     */
    public FragmentBasketBinding(LinearLayout root, ConstraintLayout basketContents, RadioButton collectionButton,
                                 RadioButton deliveryButton, ConstraintLayout deliveryFee, TextView deliveryFeeValue,
                                 IllustrationBinding emptyBasket, RecyclerView recyclerView, ConstraintLayout serviceFee,
                                 TextView serviceFeeValue, TextView subTotal, TextView totalBottom,
                                 ShapeableImageView vendorImage, TextView vendorName,
                                 ConstraintLayout voucherConstraintLayout) {
        this.root = root;
        this.basketContents = basketContents;
        this.collectionButton = collectionButton;
        this.deliveryButton = deliveryButton;
        this.deliveryFee = deliveryFee;
        this.deliveryFeeValue = deliveryFeeValue;
        this.emptyBasket = emptyBasket;
        this.recyclerView = recyclerView;
        this.serviceFee = serviceFee;
        this.serviceFeeValue = serviceFeeValue;
        this.subTotal = subTotal;
        this.totalBottom = totalBottom;
        this.vendorImage = vendorImage;
        this.vendorName = vendorName;
        this.voucherConstraintLayout = voucherConstraintLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
