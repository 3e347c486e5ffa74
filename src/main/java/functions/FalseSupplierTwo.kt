/*
 * A stateless singleton function that returns false on every call.
 */
package functions

object FalseSupplierTwo : () -> Boolean {
    override fun invoke(): Boolean = false
}
