/*
 * Applies the number chosen in a quantity picker dialog to an order item through
 * QuantityChangeAction.
 */
package app.checkout.callbacks

import android.content.DialogInterface
import android.widget.NumberPicker
import org.openapitools.client.model.APIOrderItem
import app.basket2.QuantityChangeAction

class QuantityPickerClickListener(
    private val picker: NumberPicker,
    private val item: APIOrderItem,
    private val editQuantityAction: QuantityChangeAction
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val newQuantity = picker.value
        val oldQuantity = item.quantity
        // The action runs only on a real change or when the item has no quantity. For example, old
        // 2 with 2 picked does nothing, while 3 picked invokes it with 3.
        if (oldQuantity == null || newQuantity != oldQuantity) {
            editQuantityAction.invoke(newQuantity)
        }
    }
}
