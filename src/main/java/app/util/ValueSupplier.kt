/*
 * A one-method interface; getAppInstanceId may return null and is typed as Any.
 */
package app.util

/**
 * Supplies the analytics' app instance id.
 */
interface ValueSupplier {
    fun getAppInstanceId(): Any?
}
