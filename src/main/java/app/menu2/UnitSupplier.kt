/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package app.menu2

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
