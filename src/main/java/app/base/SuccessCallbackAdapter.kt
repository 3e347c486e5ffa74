package app.base

import ga.f_2

class SuccessCallbackAdapter<I>(
    private val kind: Int,
    private val callback: (I) -> Any?
) : f_2<I>
{
    override fun onSuccess(t: I) {
        // Every kind value takes the same branch and calls callback.
        when (kind) {
            else -> callback(t)
        }
    }
}
