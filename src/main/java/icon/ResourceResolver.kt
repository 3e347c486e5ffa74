/*
 * Declares resolveAttr, which takes a Context and has an Int return type.
 */
package icon

import android.content.Context

class ResourceResolver {
    fun resolveAttr(context: Context): Int {
        throw NullPointerException()
    }
}
