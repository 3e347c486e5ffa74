/*
 * Click handler for the add-to-order drawer: action 0 dismisses the sheet through the presenter,
 * and any other action adds one to the presenter's quantity when the clicked view is enabled.
 */
package addtoorder

import android.view.View

class ActionClickListener(private val fragment: AddToOrderDrawer, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.getPresenter()?.dismissSheet()
            else -> if (v.isEnabled) {
                val nextQuantity = fragment.getPresenter()?.quantity?.value ?: 1
                // Caps at 99, and an unset quantity counts as 1, so the first click writes 2.
                val incrementedQuantity = if (nextQuantity < 99) nextQuantity + 1 else 99
                // At 99 both values match, so nothing is written and observers are not notified.
                if (nextQuantity != incrementedQuantity) {
                    fragment.getPresenter()?.quantity?.value = incrementedQuantity
                }
            }
        }
    }
}
