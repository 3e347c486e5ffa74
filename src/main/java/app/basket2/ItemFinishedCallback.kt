/*
 * Restores a basket row after a quantity change by hiding the spinner and showing the quantity,
 * undoing ItemStartedCallback.
 */
package app.basket2

import android.view.View

/**
 * The quantity change failed: the row shows its quantity again.
 */
class ItemFinishedCallback(private val holder: BasketItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.quantitySpinner.visibility = View.GONE
        holder.itemQuantity.visibility = View.VISIBLE
    }
}
