package app.extras

/**
 *
 * An implementation of the [Extras] class that supports mutability (via a [put] method).
 *
 * This allows a caller to set key-value pairs to this implementation.
 */
class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * The unchecked cast holds because put stores only a T under a Key<T>; an absent key gives
     * null.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Associates the given [key] to the given [value].
     *
     * @param key the key to use
     * @param value the value associated with the key
     */
    public fun <T> put(
        key: Key<T>,
        value: T,
    ) {
        map[key] = value
    }
}
