package mh

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class e0_2(
    val i: suspend () -> Result<vh.d_2>,
    val j: g0_2,
    val k: ApiResultCallback<vh.d_2>
) {
    suspend fun invokeSuspend() {
        // i runs in the caller's context, and only the callback switches dispatchers.
        val result = i()
        // The callback is always invoked on the main thread
        withContext(Dispatchers.Main) {
            ResultDispatcher(result, k).invokeSuspend()
        }
    }
}
