package app.model

import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIPaymentMethod

/**
 * Returns the selected [APIPaymentMethod] (if not null) from a [APIBasket]
 *
 * @return The selected [APIPaymentMethod] if there is one, null otherwise.
 */
fun APIBasket.findSelectedPaymentMethod(): APIPaymentMethod? {
    // The first method with selected true wins; a null selected flag counts as unselected.
    return this.availablePaymentMethods?.find { ele -> ele.selected == true }
}

/**
 * Returns the sum of all removable quantities in a list of [APIOrderItem]s
 */
fun APIBasket.countRemovableQuantity(): Int {
    // Null quantity counts as 0: removable 2 and null plus unremovable 3 gives 2.
    return this.order?.items?.filter { x -> x.removable == true }?.sumOf { x -> x.quantity ?: 0 }
        ?: 0
}
