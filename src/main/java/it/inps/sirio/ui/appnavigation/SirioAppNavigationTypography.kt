/*
 * Groups five Compose TextStyle values into one immutable value and offers a shared Default
 * instance.
 */
package it.inps.sirio.ui.appnavigation

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioAppNavigationTypography(
    val search: TextStyle,
    val searchPlaceholder: TextStyle,
    val title: TextStyle,
    val titleBig: TextStyle,
    val avatar: TextStyle,
) {
    /**
     * Default.copy can replace single styles while the others stay TextStyle.Default.
     */
    companion object {
        /**
         * All five styles are TextStyle.Default, so no text attribute is specified.
         */
        val Default = SirioAppNavigationTypography(
            search = TextStyle.Default,
            searchPlaceholder = TextStyle.Default,
            title = TextStyle.Default,
            titleBig = TextStyle.Default,
            avatar = TextStyle.Default,
        )
    }
}
