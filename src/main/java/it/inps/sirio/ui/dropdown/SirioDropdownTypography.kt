/*
 * Nests the option typography so a dropdown's text styles pass around as one value.
 */
package it.inps.sirio.ui.dropdown

import androidx.annotation.Keep

@Keep
data class SirioDropdownTypography(
    val option: SirioDropdownOptionTypography
) {

    companion object {
        val Default = SirioDropdownTypography(
            option = SirioDropdownOptionTypography.Default
        )
    }
}
