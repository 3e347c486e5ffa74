/*
 * Returns the current wall-clock time in milliseconds; instance is one shared, stateless supplier.
 */
package app.payment.parse

class CurrentTimeMillisSupplier : () -> Long {
    override operator fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val instance = CurrentTimeMillisSupplier()
    }
}
