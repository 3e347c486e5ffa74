/*
 * Declares one method, count(), that implementers answer with an Int.
 */
package app.util2

interface Counted {

    fun count(): Int
}
