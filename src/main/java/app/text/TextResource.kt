/*
 * Defers turning a text into a String until a Context is at hand, such as when it is shown.
 */
package app.text

import android.content.Context

/**
 * A text that is read from the resources of a context.
 */
interface TextResource {
    fun resolve(context: Context): String
}
