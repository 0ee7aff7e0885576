/*
 * Holds the six colors a dialog draws with, as one immutable value; the private constructor lets
 * only the companion build instances, so callers start from Unspecified and change fields with
 * copy, which ExposedCopyVisibility keeps public.
 */
package it.inps.sirio.ui.dialog

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@ExposedCopyVisibility
@Immutable
@Keep
public data class SirioDialogColors private constructor(
    public val background: Color,
    public val semanticDefault: Color,
    public val semanticAlert: Color,
    public val semanticWarning: Color,
    public val title: Color,
    public val text: Color,
) {
    public companion object {
        /**
         * Every color is Color.Unspecified, the Compose sentinel for a color that was not chosen.
         */
        public val Unspecified: SirioDialogColors = SirioDialogColors(
            background = Color.Unspecified,
            semanticDefault = Color.Unspecified,
            semanticAlert = Color.Unspecified,
            semanticWarning = Color.Unspecified,
            title = Color.Unspecified,
            text = Color.Unspecified,
        )
    }
}
