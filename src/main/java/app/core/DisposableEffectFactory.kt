package app.core

class DisposableEffectFactory(
    val state: r0.u1_2<b0.o_2>,
    val callbacks: b0.l_2
) : tm.l_2<r0.w0_2, DisposableEffectResult> {
    /**
     * The scope is unused; each call builds a result from the same state.
     */
    override fun invoke(scope: r0.w0_2): DisposableEffectResult {
        return DisposableEffectResult(state, callbacks)
    }
}
