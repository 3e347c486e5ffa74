/*
 * Wraps one supplier: onFailure ends by calling it, and get returns its result cast to String.
 */
package app.base

import fm.a_2
import ga.e_2

class FailureCallbackAdapter<T>(private val supplier: () -> T)
    : e_2, a_2<String>
{
    override fun onFailure(e: Exception) {
        if (e is z8.b_2) {
            z8.c_2.a(e.b.b)
        } else {
            e.message
        }
        supplier()
    }

    override fun get() = supplier() as String
}
