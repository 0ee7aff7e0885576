/*
 * Pairs per-state container and content color sets; Unspecified takes its container from
 * defaultColorState() and its content from SirioColorState.Unspecified.
 */
package it.inps.sirio.theme

import androidx.annotation.Keep
import app.core.defaultColorState

@Keep
data class SirioBaseStateColors(
    val container: SirioColorState,
    val content: SirioColorState
) {
    companion object {
        val Unspecified = SirioBaseStateColors(
            container = SirioColorState.defaultColorState(),
            content = SirioColorState.Unspecified
        )
    }
}
