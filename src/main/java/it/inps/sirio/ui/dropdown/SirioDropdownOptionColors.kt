/*
 * Bundles the state-dependent background, border and content colors of a dropdown option.
 */
package it.inps.sirio.ui.dropdown

import androidx.annotation.Keep
import it.inps.sirio.theme.SirioColorState

@Keep
data class SirioDropdownOptionColors(
    val background: SirioColorState,
    val border: SirioColorState,
    val content: SirioColorState
) {

    companion object {

        /**
         * Internal, so only this module can use this all-unspecified placeholder.
         */
        internal val Unspecified = SirioDropdownOptionColors(
            background = SirioColorState.Unspecified,
            border = SirioColorState.Unspecified,
            content = SirioColorState.Unspecified
        )
    }
}
