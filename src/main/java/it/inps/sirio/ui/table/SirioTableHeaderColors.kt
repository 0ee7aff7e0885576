package it.inps.sirio.ui.table

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/**
 * Colori per i componenti del Header
 * @param background Colore di background del Header
 * @param title Colore del Title
 * @param icon Colore del Icon
 */
@Keep
public data class SirioTableHeaderColors internal constructor(
    val background: Color,
    val title: Color,
    val icon: Color,
) {
    public companion object {
        /**
         * All three colors are Color.Unspecified; internal like the constructor, so it stays a
         * module-level placeholder.
         */
        internal val Unspecified = SirioTableHeaderColors(
            background = Color.Unspecified, title = Color.Unspecified, icon = Color.Unspecified
        )
    }
}
