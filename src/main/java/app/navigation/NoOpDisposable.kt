package app.navigation

/**
 * Disposal callback with nothing to release. a() does nothing, for callers that need a disposable.
 */
class NoOpDisposable : r0.v0_2 {

    override fun a() {
    }
}
