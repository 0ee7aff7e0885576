/*
 * Wraps the text style of a dropdown option, with a default that uses Compose's empty style.
 */
package it.inps.sirio.ui.dropdown

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioDropdownOptionTypography(
    val text: TextStyle
) {

    companion object {

        /**
         * Internal, so code outside this module cannot read this default directly.
         */
        internal val Default = SirioDropdownOptionTypography(
            text = TextStyle.Default
        )
    }
}
