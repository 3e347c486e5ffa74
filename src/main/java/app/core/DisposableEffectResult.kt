/*
 * Cleans up a held press when a Compose effect leaves: a stored press is cancelled by emitting
 * PressInteraction.Cancel on the interaction source, so nothing stays shown as pressed, and the
 * state is then cleared.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/**
 * What a press effect leaves when it is disposed: a press still held is cancelled on the
 * interaction source and forgotten.
 */
class DisposableEffectResult(
    val state: MutableState<PressInteraction.Press?>,
    val callbacks: MutableInteractionSource
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        state.value?.let { press ->
            callbacks.tryEmit(PressInteraction.Cancel(press))
            state.value = null
        }
    }
}
