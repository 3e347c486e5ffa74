/*
 * Binds a list of order items to rows showing quantity, name and line price; editable only turns
 * each row's enabled state on or off.
 */
package app.basket2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CurrencyUtils
import com.jalnono.R
import org.openapitools.client.model.APIOrderItem

/**
 * The items of a placed order, one row each: quantity, name and the line's price. With editable
 * false the rows only show the items.
 */
class OrderItemsAdapter(
    val items: List<APIOrderItem>,
    val editable: Boolean
) : RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder>() {

    /**
     * The three text views are looked up once per holder, not on every bind.
     */
    class OrderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val quantity: TextView = view.findViewById(R.id.order_item_quantity)
        val name: TextView = view.findViewById(R.id.order_item_name)
        val price: TextView = view.findViewById(R.id.order_item_price)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_order_item, parent, false)
        return OrderItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val item = items[position]
        // A missing quantity is shown as 1, giving "1x".
        holder.quantity.text = "${item.quantity ?: 1}x"
        holder.name.text = item.name
        // Uses lineTotal when present; otherwise price times quantity, with quantity defaulting to
        // 1. For example, price 4.00 with no quantity gives 4.00. With no price either, the total
        // stays null.
        val lineTotal = item.lineTotal ?: item.price?.let { it * (item.quantity ?: 1) }
        // A null total sets the text to null, which leaves the price empty.
        holder.price.text = lineTotal?.let { CurrencyUtils.formatCurrency(it) }
        // Disabling the row view is the only effect editable has here.
        holder.itemView.isEnabled = editable
    }
}
