/*
 * Success listener that forwards the result to the callback whatever the kind holds.
 */
package app.base

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter<I>(
    private val kind: Int,
    private val callback: (I) -> Any?
) : OnSuccessListener<I>
{
    override fun onSuccess(t: I) {
        when (kind) {
            else -> callback(t)
        }
    }
}
