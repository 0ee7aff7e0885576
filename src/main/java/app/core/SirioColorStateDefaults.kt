package app.core

import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioColorState

/**
 * Fallback for container-like slots (backgrounds, dots, tiles): every state transparent, so an
 * unthemed component draws nothing behind its content instead of an unspecified colour.
 */
fun SirioColorState.Companion.defaultState(): SirioColorState = SirioColorState(
    default = Color.Transparent,
    disabled = Color.Transparent,
    focused = Color.Transparent,
    hovered = Color.Transparent,
    pressed = Color.Transparent,
    valued = Color.Transparent,
)

/** Same fallback, used for the container of [it.inps.sirio.theme.SirioBaseStateColors]. */
fun SirioColorState.Companion.defaultColorState(): SirioColorState = defaultState()
