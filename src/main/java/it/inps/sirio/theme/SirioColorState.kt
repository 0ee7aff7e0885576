/*
 * Holds one color for each interaction or status state and resolves boolean flags to one of them.
 * The primary constructor takes all ten colors, while each secondary constructor fills the states
 * it omits with Color.Unspecified. The two get overloads check flags in a fixed priority order,
 * and neither ever returns alert, warning, success or info.
 */
package it.inps.sirio.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import app.core.ReservedState

@Keep
data class SirioColorState(
    val default: Color,
    val disabled: Color,
    @ReservedState
    val focused: Color,
    @ReservedState
    val hovered: Color,
    val pressed: Color,
    val valued: Color,
    val alert: Color,
    val warning: Color,
    val success: Color,
    val info: Color
) {
    // Focused, hovered and info are left unspecified
    constructor(
        default: Color = Color.Unspecified,
        disabled: Color = Color.Unspecified,
        pressed: Color = Color.Unspecified,
        valued: Color = Color.Unspecified,
        alert: Color = Color.Unspecified,
        warning: Color = Color.Unspecified,
        success: Color = Color.Unspecified
    ) : this(
        default,
        disabled,
        Color.Unspecified,
        Color.Unspecified,
        pressed,
        valued,
        alert,
        warning,
        success,
        Color.Unspecified
    )

    // Alert, warning, success and info are left unspecified
    constructor(
        default: Color = Color.Unspecified,
        disabled: Color = Color.Unspecified,
        focused: Color = Color.Unspecified,
        hovered: Color = Color.Unspecified,
        pressed: Color = Color.Unspecified,
        valued: Color = Color.Unspecified
    ) : this(
        default,
        disabled,
        focused,
        hovered,
        pressed,
        valued,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )

    // Only default, pressed and disabled are specified
    constructor(
        default: Color = Color.Unspecified,
        pressed: Color = Color.Unspecified,
        disabled: Color = Color.Unspecified
    ) : this(
        default,
        disabled,
        Color.Unspecified,
        Color.Unspecified,
        pressed,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )

    /**
     * Returns the color of the first true flag in the order disabled, focused, pressed, hovered,
     * valued, falling back to default when none is set.
     */
    fun get(
        disabled: Boolean,
        focused: Boolean,
        pressed: Boolean,
        hovered: Boolean,
        valued: Boolean = false
    ): Color {
        // Earlier branches win, so disabled = true with pressed = true yields the disabled color,
        // and focused = true with hovered = true yields the focused color.
        return when {
            disabled -> this.disabled
            focused -> this.focused
            pressed -> this.pressed
            hovered -> this.hovered
            valued -> this.valued
            else -> default
        }
    }

    /**
     * Variant that ignores focus and hover; every flag defaults to false, so get() with no
     * arguments returns default.
     */
    fun get(
        pressed: Boolean = false,
        disabled: Boolean = false,
        valued: Boolean = false
    ): Color {
        // Disabled outranks pressed, which outranks valued; pressed = true with valued = true
        // returns the pressed color.
        return when {
            disabled -> this.disabled
            pressed -> this.pressed
            valued -> this.valued
            else -> default
        }
    }

    companion object {
        /**
         * Naming focused and hovered selects the six-parameter constructor, which also leaves
         * valued and the four status colors unspecified, so every field is Color.Unspecified.
         */
        val Unspecified = SirioColorState(
            default = Color.Unspecified,
            disabled = Color.Unspecified,
            focused = Color.Unspecified,
            hovered = Color.Unspecified,
            pressed = Color.Unspecified
        )
    }
}
