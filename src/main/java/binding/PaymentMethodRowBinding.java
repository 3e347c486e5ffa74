/*
 * Holds the views of one payment method row, all passed in by the caller, with no lookup or check
 * of its own. Besides the title, strapline and icon, it keeps the views for the expired mark, the
 * disabled reason and the select prompt. Which of these are shown is set by the code using the
 * binding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The checkout summary's payment method row (row_list_payment_methods); its root is the clickable
 * layout.
 */
public final class PaymentMethodRowBinding implements ViewBinding {
    /**
     * root and paymentMethodConstraintLayout arrive as separate arguments and may or may not be
     * the same view.
     */
    public final ConstraintLayout root;
    public final TextView expired;
    public final ImageView nextPaymentMethod;
    public final ConstraintLayout paymentMethodConstraintLayout;
    public final TextView paymentMethodDisabledReason;
    public final ImageView paymentMethodImageIcon;
    public final TextView paymentMethodStrapline;
    public final TextView paymentMethodTitle;
    public final TextView selectPaymentMethod;

    /**
     * The argument order differs from the field order, and swapping two TextViews still compiles,
     * so match callers by parameter name.
     */
    public PaymentMethodRowBinding(ConstraintLayout root, TextView expired, ImageView nextPaymentMethod,
                                   ConstraintLayout paymentMethodConstraintLayout, TextView paymentMethodDisabledReason,
                                   ImageView paymentMethodImageIcon, TextView paymentMethodStrapline,
                                   TextView paymentMethodTitle, TextView selectPaymentMethod) {
        this.root = root;
        this.expired = expired;
        this.nextPaymentMethod = nextPaymentMethod;
        this.paymentMethodConstraintLayout = paymentMethodConstraintLayout;
        this.paymentMethodDisabledReason = paymentMethodDisabledReason;
        this.paymentMethodImageIcon = paymentMethodImageIcon;
        this.paymentMethodStrapline = paymentMethodStrapline;
        this.paymentMethodTitle = paymentMethodTitle;
        this.selectPaymentMethod = selectPaymentMethod;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
