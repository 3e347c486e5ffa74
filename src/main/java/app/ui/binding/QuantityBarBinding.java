/*
 * Stores the add-to-order bar's views in final fields set once by the constructor; getRoot returns
 * the frame layout given as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * The add-to-order bar stuck to the bottom of the drawer: quantity, add button, total and spinner.
 */
public final class QuantityBarBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView buttonText;
    public final LottieAnimationView loadingSpinner;
    public final TextView quantity;
    /**
     * The button is held as a MaterialButton, while its label and the spinner are separate views
     * passed in beside it.
     */
    public final MaterialButton action;
    public final ImageButton minus;
    public final ImageButton plus;
    public final TextView totalItemPrice;

    /**
     * quantity, buttonText and totalItemPrice are all TextViews, so mixing up their order still
     * compiles.
     */
    public QuantityBarBinding(FrameLayout root, TextView buttonText, LottieAnimationView loadingSpinner, TextView quantity, MaterialButton action, ImageButton minus, ImageButton plus, TextView totalItemPrice) {
        this.root = root;
        this.buttonText = buttonText;
        this.loadingSpinner = loadingSpinner;
        this.quantity = quantity;
        this.action = action;
        this.minus = minus;
        this.plus = plus;
        this.totalItemPrice = totalItemPrice;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
