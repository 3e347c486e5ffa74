/*
 * Wraps a Context as a no-argument function returning i9.a_2.l(context).
 */
package app.navigation

import android.content.Context

class ContextSupplier(val context: Context) : () -> Any? {

    override fun invoke(): Any? {
        return i9.a_2.l(context)
    }
}
