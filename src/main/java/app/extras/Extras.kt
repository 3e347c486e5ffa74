/*
 * Holds values under typed keys: map is internal, so only code in this module fills it, and each
 * subclass decides in get how a key is looked up.
 */
package app.extras

/**
 * Values looked up by typed keys, as passed to whatever creates an object.
 */
abstract class Extras {
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /** A key for a value of type T. */
    interface Key<T>

    abstract fun <T> get(key: Key<T>): T?

    /** Extras that hold nothing. */
    object Empty : Extras() {
        // Always null, without looking at map.
        override fun <T> get(key: Key<T>): T? = null
    }
}
