/*
 * Single-method callback that receives the chosen quantity, which may be null.
 */
package app.basket2

/**
 * What to do with the quantity picked for a basket item.
 */
fun interface QuantityChangeAction {
    fun invoke(quantity: Int?)
}
