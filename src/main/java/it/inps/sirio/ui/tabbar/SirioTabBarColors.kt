package it.inps.sirio.ui.tabbar

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioBaseStateColors

/**
 * Colori per i componenti TabBar
 * @param background Colore di background della TabBar
 * @param item [SirioBaseStateColors] Colori per gli item della TabBar
 */
@Keep
public data class SirioTabBarColors internal constructor(
    public val background: Color,
    public val item: SirioBaseStateColors,
) {
    public companion object {

        /**
         * Placeholder where every color is Color.Unspecified, the Compose marker for no color;
         * internal, so only this module sees it.
         */
        internal val Unspecified = SirioTabBarColors(
            background = Color.Unspecified,
            item = SirioBaseStateColors.Unspecified
        )
    }
}
