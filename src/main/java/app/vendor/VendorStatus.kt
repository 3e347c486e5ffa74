/*
 * Only anyOpen equal to true counts as open; false or a null anyOpen means closed.
 */
package app.vendor

import app.basket.BasketStore

/**
 * Whether the vendor picked in the search takes orders now. Without a stored search result the
 * vendor counts as closed.
 */
object VendorStatus {
    val isClosed: Boolean
        get() = BasketStore.vendorSearchResult?.anyOpen != true
}
