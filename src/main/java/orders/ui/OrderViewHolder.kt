/*
 * Holds the five views of one order row, looked up once when the holder is created, so that each
 * rebind in OrderListAdapter only sets their content.
 */
package orders.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R

class OrderViewHolder(
        view : View
) : RecyclerView.ViewHolder(view) {

    val vendorName: TextView = itemView.findViewById(R.id.vendor_name)

    val orderTotalPrice: TextView = itemView.findViewById(R.id.order_total_price)

    val orderDateTime: TextView = itemView.findViewById(R.id.order_date_time)

    val orderStatus: TextView = itemView.findViewById(R.id.order_status)

    val vendorLogo: ImageView = itemView.findViewById(R.id.vendor_logo)

}
