package app.navigation

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal callback with nothing to release. dispose() does nothing, for callers that need a disposable.
 */
class NoOpDisposable : DisposableEffectResult {

    override fun dispose() {
    }
}
