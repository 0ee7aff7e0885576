package it.inps.sirio.ui.segmentedcontrols

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioBaseStateColors

/**
 * Represents the collection of color states used throughout the segmented controls in different
 * configurations.
 *
 * @property background The segmented controls background.
 * @property border The segmented control container border.
 * @property separator The segmented control buttons separator background.
 * @property button The segmented control buttons background colors in different states.
 * @constructor Create [SirioSegmentedControlsColors] component theme.
 */
@Keep
public data class SirioSegmentedControlsColors
/**
 * The internal constructor keeps creation inside this module, so the four values are set together
 * here and not by outside callers.
 */
internal constructor(
  public val background: Color,
  public val border: Color,
  public val separator: Color,
  public val button: SirioBaseStateColors,
) {

  public companion object {
    /**
     * This is the all-unset value: Color.Unspecified for the plain colors and
     * SirioBaseStateColors.Unspecified for the nested button states.
     */
    @JvmField
    public val Unspecified: SirioSegmentedControlsColors =
      SirioSegmentedControlsColors(
        background = Color.Unspecified,
        border = Color.Unspecified,
        separator = Color.Unspecified,
        button = SirioBaseStateColors.Unspecified,
      )
  }
}
