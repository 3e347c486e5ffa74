/*
 * Interface for an item that exposes a typed value and a text label.
 */
package app.model

interface TypedValue2<T> {
    fun getValue(): T
    fun getLabel(): String
}
