/*
 * A no-argument supplier that always returns false.
 */
package functions

object FalseSupplierOne : () -> Boolean {
    override fun invoke(): Boolean = false
}
