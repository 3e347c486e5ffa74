/*
 * Acts as a function from DisposableEffectScope: each call ignores the scope and returns a new
 * DisposableEffectResult carrying the held press state and interaction source.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectFactory(
    val state: MutableState<PressInteraction.Press?>,
    val callbacks: MutableInteractionSource
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both objects are passed unchanged, so every result shares the same state holder.
        return DisposableEffectResult(state, callbacks)
    }
}
