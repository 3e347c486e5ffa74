/*
 * Swaps a basket row's quantity for its spinner; INVISIBLE rather than GONE keeps the quantity's
 * space, so the row layout does not shift.
 */
package app.basket2

import android.view.View

/**
 * A quantity change was sent for this row: its spinner stands in for the quantity until the
 * basket comes back.
 */
class ItemStartedCallback(private val holder: BasketItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.itemQuantity.visibility = View.INVISIBLE
        holder.quantitySpinner.visibility = View.VISIBLE
    }
}
