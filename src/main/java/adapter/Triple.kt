/*
 * Immutable holder of three values of independent types, with data-class equality and copy.
 */
package adapter

data class Triple<T, U, V>(val first: T, val second: U, val third: V)
