/*
 * Pairs the background color and text color used for an option item.
 */
package it.inps.mobile.app.utils.customcomponents.compose

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class OptionItemParams(
    val optionBackgroundColor: Color,
    val optionTextColor: Color
)
