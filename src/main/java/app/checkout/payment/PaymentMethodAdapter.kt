/*
 * Turns a list of payment methods into RecyclerView rows. Each row is inflated from the
 * payment-method layout and bound through PaymentMethodViewHolder. A tapped row passes its method
 * to the optional callback.
 */
package app.checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contract.PaymentMethodCallback
import com.jalnono.R
import org.openapitools.client.model.APIPaymentMethod

class PaymentMethodAdapter(val paymentMethods: MutableList<APIPaymentMethod>, val listener: PaymentMethodCallback?) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethod = paymentMethods[position]
        holder.bind(paymentMethod)
        // The click listener is set again on every bind, so a recycled row reports the method at
        // its current position. With a null callback, taps do nothing.
        holder.itemView.setOnClickListener { listener?.choosePaymentMethod(paymentMethod) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_payment_methods, parent, false)
        return PaymentMethodViewHolder(view)
    }
}
