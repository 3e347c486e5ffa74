/*
 * Binds basket order items to row views showing name, quantity, line price and an age-restriction
 * notice. In an editable basket, rows whose item is removable get listeners that start a quantity
 * change. Every other row has its listeners cleared, because a recycled view may still carry them
 * from an earlier item.
 */
package app.basket2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickHandler
import app.model.CurrencyUtils
import app.ui.listeners.ClickActionListener
import com.jalnono.R
import org.openapitools.client.model.APIOrderItem

/**
 * The items of an order. editable rows open the quantity picker through the presenter when tapped;
 * the basket patches items in place between baskets.
 */
class BasketAdapter(val items: MutableList<APIOrderItem>, private val editable: Boolean) :
    RecyclerView.Adapter<BasketItemViewHolder>() {

    var presenter: BasketPresenter? = null

    override fun getItemCount(): Int = items.size

    // The basket asks for stable ids, so each row keeps its view while its item stays.
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        return BasketItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_list_basket_items, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val item = items[position]
        holder.itemName.text = item.name
        holder.itemQuantity.text = (item.quantity ?: 0).toString()
        // Uses lineTotal when present; otherwise price times quantity, with missing values taken
        // as 0. For example, 2.50 × 3 gives 7.50, and no price gives 0.
        holder.itemPrice.text = CurrencyUtils.formatCurrency(item.lineTotal ?: ((item.price ?: 0.0) * (item.quantity ?: 0)))
        // Only an explicit true shows the restriction; null counts as unrestricted.
        val restricted = if (item.ageRestricted == true) View.VISIBLE else View.GONE
        holder.restrictedIcon.visibility = restricted
        holder.restrictionText.visibility = restricted
        // Reset on every bind because ItemStartedCallback may have left a recycled row showing its
        // spinner.
        holder.quantitySpinner.visibility = View.GONE
        holder.itemQuantity.visibility = View.VISIBLE
        // Only removable items of an editable order change quantity.
        if (editable && item.removable == true) {
            holder.itemView.setOnClickListener(ClickActionListener(this, item, holder, 1))
            holder.itemQuantity.setOnClickListener(ClickHandler(8, holder))
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemQuantity.setOnClickListener(null)
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // turned off afterwards.
            holder.itemQuantity.isClickable = false
        }
    }
}
