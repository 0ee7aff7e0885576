package it.inps.sirio.ui.table

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

/**
 * Tipografie per i componenti Table
 * @param title Title
 */
@Keep
public data class SirioTableHeaderTypography internal constructor(
    val title: TextStyle,
) {
    public companion object {
        /**
         * Internal default; the only field, title, takes ContentState.Default.
         */
        internal val Default = SirioTableHeaderTypography(
            title = TextStyle.Default,
        )
    }
}
