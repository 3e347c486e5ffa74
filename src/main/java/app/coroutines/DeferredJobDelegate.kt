package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Other Deferred members come from job, so await may return while the job is still incomplete.
 */
class DeferredJobDelegate(
    job: CompletableDeferred<Any?>,
    state: MutableStateFlow<Any?>
) : Deferred<Any?> by job {
    val flow: Flow<Any?> = state

    // Waits for the first non-null value of the flow rather than the job's result
    override suspend fun await(): Any? = flow.filterNotNull().first()
}
