/*
 * Lets selection code identify a row by a Long id.
 */
package app.adapter

/**
 * A row that can be selected, found by its id.
 */
interface Selectable {
    fun getItemId(): Long
}
