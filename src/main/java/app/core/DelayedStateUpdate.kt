/*
 * Starts a new press at delayMillis. Any press still held in state is first cancelled through
 * updater and cleared, so at most one press is kept at a time. Then the new Press is emitted and
 * stored.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class DelayedStateUpdate(
    private val state: MutableState<PressInteraction.Press?>,
    private val delayMillis: Offset,
    private val updater: MutableInteractionSource?,
) {


    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        (state.value as PressInteraction.Press?)
            ?.let {
                updater?.emit((PressInteraction.Cancel(it)))
                state.value = null
            }
        val newJob = PressInteraction.Press(delayMillis)
        updater?.emit(newJob)
        state.value = newJob
    }
}
