/*
 * Renders one payment-method row. The constructor looks up each child view once. bind then hides
 * all of them and makes them fully opaque again before it shows only what the method needs: the
 * title, an optional strapline, an icon chosen by implementation type, and then either a chevron
 * for a usable method or a dimmed look with a reason or an expired label for a disabled one. A
 * null method shows only the select prompt and the chevron. The last bound method is kept so that
 * an equal rebind can be skipped.
 */
package app.checkout.payment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnono.R
import com.jalnono.JalnonoApplication
import org.openapitools.client.model.APIPaymentMethod

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView
    private val iconView: ImageView
    private val nextIconView: ImageView
    private val disabledReasonView: TextView
    private val selectView: TextView
    private val expiredView: TextView
    private val application: JalnonoApplication
    private val strapLineView: TextView
    /**
     * The null case sets this to null, so a later non-null method is never equal to it and always
     * gets a full bind.
     */
    private var paymentMethod: APIPaymentMethod? = null

    init {
        titleView = view.findViewById<View>(R.id.payment_method_title) as TextView
        strapLineView = view.findViewById<View>(R.id.payment_method_strapline) as TextView
        iconView = view.findViewById<View>(R.id.payment_method_image_icon) as ImageView
        nextIconView = view.findViewById<View>(R.id.next_payment_method) as ImageView
        disabledReasonView = view.findViewById<View>(R.id.payment_method_disabled_reason) as TextView
        selectView = view.findViewById<View>(R.id.select_payment_method) as TextView
        expiredView = view.findViewById<View>(R.id.expired) as TextView
        // The application serves as the Context for the drawable lookups in bind.
        application = JalnonoApplication.instance
    }

    fun bind(paymentMethod: APIPaymentMethod?) {
        if (paymentMethod == null) { // select payment method
            this.paymentMethod = paymentMethod

            titleView.visibility = View.GONE
            strapLineView.visibility = View.GONE
            iconView.visibility = View.GONE
            nextIconView.visibility = View.GONE
            disabledReasonView.visibility = View.GONE
            selectView.visibility = View.GONE
            expiredView.visibility = View.GONE

            // Alpha is reset because disabled rows dim these views and rows are reused for other
            // methods.
            titleView.alpha = 1F
            strapLineView.alpha = 1F
            iconView.alpha = 1F
            expiredView.alpha = 1F

            // For the null case only the select prompt and chevron end up visible.
            selectView.visibility = View.VISIBLE
            nextIconView.visibility = View.VISIBLE

            return
        }

        // Rows are matched by the whole method. Rebinding a method equal to the last bound
        // one leaves the row untouched.
        if (this.paymentMethod == paymentMethod) {
            return
        }

        this.paymentMethod = paymentMethod

        // The same full reset as the null case, so no visibility or dimming from a previously
        // bound method carries over.
        titleView.visibility = View.GONE
        strapLineView.visibility = View.GONE
        iconView.visibility = View.GONE
        nextIconView.visibility = View.GONE
        disabledReasonView.visibility = View.GONE
        selectView.visibility = View.GONE
        expiredView.visibility = View.GONE

        titleView.alpha = 1F
        strapLineView.alpha = 1F
        iconView.alpha = 1F
        expiredView.alpha = 1F

        titleView.visibility = View.VISIBLE
        titleView.text = paymentMethod.title

        if (paymentMethod.strapLine != null) {
            strapLineView.visibility = View.VISIBLE
            strapLineView.text = paymentMethod.strapLine
        }

        val implementation = paymentMethod.paymentImplementation
        // Cash, new card and wallet types get bundled drawables. Stored cards load their logo from
        // the method's URL. Any other type only logs, and no image is loaded.
        when (implementation) {
            APIPaymentMethod.PaymentImplementationEnum.CASH -> {
                Glide.with(this.itemView).load(application.getDrawable(R.drawable.ic_cash)).into(iconView)
            }
            APIPaymentMethod.PaymentImplementationEnum.NEW_CARD,
            APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE, -> {
                Glide.with(this.itemView).load(application.getDrawable(R.drawable.ic_card)).into(iconView)
            }
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY,
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE,
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE, -> {
                Glide.with(this.itemView).load(application.getDrawable(R.drawable.ic_google_pay_grey)).into(iconView)
            }
            APIPaymentMethod.PaymentImplementationEnum.STORED_CARD,
            APIPaymentMethod.PaymentImplementationEnum.STORED_CARD_STRIPE, -> {
                Glide.with(this.itemView).load(paymentMethod.activeExpiredLogoUrlPng).into(iconView)
            }
            else -> {
                Log.wtf("e", "Unsupported payment method")
            }
        }

        // The icon is made visible whichever branch ran above.
        iconView.visibility = View.VISIBLE

        // Only an explicit true counts as disabled; null or false shows the chevron instead.
        if (paymentMethod.disabled == true) {
            disabledReasonView.text = paymentMethod.disabledReason

            // Disabled stored-card icons stay fully opaque, while other icons drop to 0.4 alpha.
            if (implementation != APIPaymentMethod.PaymentImplementationEnum.STORED_CARD &&
                implementation != APIPaymentMethod.PaymentImplementationEnum.STORED_CARD_STRIPE) {
                iconView.alpha = 0.4f
            }

            titleView.alpha = 0.2f
            strapLineView.alpha = 0.2f

            val reason = paymentMethod.disabledReason

            // contains is case-sensitive. For example, "Card expired" matches and shows the
            // expired label, while "Expired card" does not match and shows the reason text set
            // above.
            if (reason != null && reason.contains("expired")) {
                expiredView.visibility = View.VISIBLE
                expiredView.alpha = 0.2f
            } else {
                disabledReasonView.visibility = View.VISIBLE
            }
        } else {
            nextIconView.visibility = View.VISIBLE
        }
    }
}
