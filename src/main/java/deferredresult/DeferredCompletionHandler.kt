/*
 * Passes a deferred result's outcome to a result completer. The handler cancels, fails or
 * completes the completer's delegate future, and clears its tag, future and cancellation future
 * only when that delegate accepts the outcome.
 */
package deferredresult

import coroutines.DeferredResult
import futures.ResultCompleter
import java.util.concurrent.CancellationException

/**
 * Completion handler that forwards the outcome of a deferred result to a completer
 */
class DeferredCompletionHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A non-null throwable ends the call here, so completedResult is read only when no
        // throwable was passed.
        if (throwable != null) {
            // Cancellation maps to cancel(true), not setException. attemptedSetting is marked even
            // when no future is held.
            if (throwable is CancellationException) {
                state.attemptedSetting = true
                state.future?.also {
                    if (it.delegate.cancel(true)) {
                        state.tag = null
                        state.future = null
                        state.cancellationFuture = null
                    }
                }
            } else {
                state.attemptedSetting = true
                state.future?.also {
                    if (it.delegate.setException(throwable)) {
                        state.tag = null
                        state.future = null
                        state.cancellationFuture = null
                    }
                }
            }
            return
        }

        val result: Any? = deferred.completedResult()
        state.attemptedSetting = true
        state.future?.also {
            if (it.delegate.set(result)) {
                state.tag = null
                state.future = null
                state.cancellationFuture = null
            }
        }
    }

    constructor(state: ResultCompleter<Any?>, deferred: DeferredResult<Any?>) {
        this.state = state
        this.deferred = deferred
    }

    val state: ResultCompleter<Any?>

    val deferred: DeferredResult<Any?>
}
