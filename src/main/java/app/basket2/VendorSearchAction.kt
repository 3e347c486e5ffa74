/*
 * Single-method callback, so a lambda can serve as the basket's refresh action.
 */
package app.basket2

/**
 * What a pull to refresh on the basket does.
 */
fun interface VendorSearchAction {
    fun invoke()
}
