/*
 * One read-only pixel size; an implementer may store it or compute it on each read.
 */
package app.layout

/**
 * Gives a size in pixels.
 */
interface SizeProvider {
    val size: Int
}
