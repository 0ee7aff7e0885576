package it.inps.sirio.ui.searchbar

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/**
 * Represents the collection of color states used throughout the search bar in different configurations.
 *
 * @property background The search bar container background.
 * @constructor Create [SirioSearchBarColors] component theme.
 */
@Keep
public data class SirioSearchBarColors
/**
 * The internal constructor means only this module creates instances; other code receives them.
 */
internal constructor(
  public val background: Color,
) {

  public companion object {
    /**
     * JvmField makes this a static field, so Java reads it without going through Companion.
     */
    @JvmField
    public val Unspecified: SirioSearchBarColors =
      SirioSearchBarColors(
        background = Color.Unspecified,
      )
  }
}
