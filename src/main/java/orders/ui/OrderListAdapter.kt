/*
 * Binds each order to a row showing the vendor logo and name, the total, the submission time and
 * the status. RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill
 * it for a position, and the list passed in is read as it is. A tap on a row sends that row's
 * order to the optional listener.
 */
package orders.ui

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CurrencyUtils
import com.bumptech.glide.Glide
import com.jalnono.R
import org.openapitools.client.model.APIOrder

class OrderListAdapter(
        val orderList: List<APIOrder>,
        val listener: OrderClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        val holder = holder as OrderViewHolder

        val order = orderList[position]

        Glide
                .with(holder.itemView)
                .load(order.vendor?.logoURL)
                .placeholder(R.drawable.ic_logos_red_icon_padded)
                .error(R.drawable.ic_logos_red_icon_padded)
                .into(holder.vendorLogo)

        holder.vendorName.text = order.vendor?.name

        // The total must be non-null here, or binding throws.
        holder.orderTotalPrice.text = CurrencyUtils.formatCurrency(order.total!!)

        holder.orderDateTime.text = DateFormat.format("dd/MM/yyyy HH:mm", order.submittedDate )

        holder.orderStatus.text = order.status

        holder.itemView.setOnClickListener { listener?.onOrderClicked(order) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.row_list_orders, parent, false)

        return OrderViewHolder(view)
    }

}
