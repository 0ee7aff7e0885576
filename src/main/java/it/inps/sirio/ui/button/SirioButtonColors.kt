/*
 * Holds the themeable button colours. SirioButtonStateColors groups the container, content and
 * optional border colours of one style, each as a state-dependent SirioColorState.
 * SirioButtonColors holds one such group for each of the six SirioButtonStyle values. Its of
 * function maps a style to its group, and SirioButtonDefaults.colors resolves a button's colours
 * from that group.
 */
package it.inps.sirio.ui.button

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import it.inps.sirio.theme.SirioColorState

/**
 * Colours of one button style: container, content (text and icon) and an optional border.
 */
@Immutable
@Keep
data class SirioButtonStateColors(
    val container: SirioColorState,
    val content: SirioColorState,
    val border: SirioColorState? = null,
) {
    companion object {
        /**
         * This placeholder has no border, so a style built from it draws no outline.
         */
        val Unspecified = SirioButtonStateColors(SirioColorState.Unspecified, SirioColorState.Unspecified, null)
    }
}

/**
 * Colours of every [SirioButtonStyle].
 */
@Immutable
@Keep
data class SirioButtonColors(
    val primary: SirioButtonStateColors,
    val secondary: SirioButtonStateColors,
    val tertiaryDark: SirioButtonStateColors,
    val tertiaryLight: SirioButtonStateColors,
    val ghost: SirioButtonStateColors,
    val danger: SirioButtonStateColors,
) {
    /**
     * The when has no else branch, so adding a SirioButtonStyle value fails to compile until it is
     * mapped here.
     */
    fun of(style: SirioButtonStyle): SirioButtonStateColors = when (style) {
        SirioButtonStyle.Primary -> primary
        SirioButtonStyle.Secondary -> secondary
        SirioButtonStyle.TertiaryDark -> tertiaryDark
        SirioButtonStyle.TertiaryLight -> tertiaryLight
        SirioButtonStyle.Ghost -> ghost
        SirioButtonStyle.Danger -> danger
    }

    companion object {
        val Unspecified = SirioButtonColors(
            SirioButtonStateColors.Unspecified, SirioButtonStateColors.Unspecified,
            SirioButtonStateColors.Unspecified, SirioButtonStateColors.Unspecified,
            SirioButtonStateColors.Unspecified, SirioButtonStateColors.Unspecified,
        )
    }
}
