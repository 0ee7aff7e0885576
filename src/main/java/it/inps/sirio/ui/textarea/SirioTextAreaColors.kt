package it.inps.sirio.ui.textarea

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import it.inps.sirio.theme.SirioColorState

/**
 * Colours of the text area (also used by the single-line text field). `border` carries the
 * `alert` and `success` colours used by validation.
 */
@Immutable
@Keep
data class SirioTextAreaColors(
    val background: SirioColorState,
    val border: SirioColorState,
    val label: SirioColorState,
    val infoIcon: SirioColorState,
    val helperText: SirioColorState,
    val placeholder: SirioColorState,
    val text: SirioColorState,
) {
    companion object {
        val Unspecified = SirioTextAreaColors(
            SirioColorState.Unspecified, SirioColorState.Unspecified, SirioColorState.Unspecified,
            SirioColorState.Unspecified, SirioColorState.Unspecified, SirioColorState.Unspecified,
            SirioColorState.Unspecified,
        )
    }
}
