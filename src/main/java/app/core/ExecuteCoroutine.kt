/*
 * When invoked, emits the stored hover exit into the interaction source; the scope argument is
 * never read.
 */
package app.core

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class ExecuteCoroutine(
    private val processor: MutableInteractionSource,
    private val input: HoverInteraction.Exit
) {
    suspend operator fun invoke(opts: CoroutineScope) {
        processor.emit(input)
    }
}
