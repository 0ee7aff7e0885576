package it.inps.sirio.ui.slider

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioColorState

/**
 * Represents the collection of color states used throughout the slider configurations.
 *
 * @property title The title color.
 * @property text The single input field text title color.
 * @property thumb The left and the right thumbs colors in different states.
 * @property trackBackground The background colors of the tracks in different states.
 * @property trackProgress The foreground colors of the progress track in different states.
 * @property numbers The text color of the values indicators below the slider.
 * @property textFieldContainer The text field container background.
 * @property textFieldBorder The text field container border.
 * @property textFieldContent The text field value.
 * @constructor Create [SirioSliderColors] component theme.
 */
@Keep
public data class SirioSliderColors
/**
 * The internal constructor limits creation to this module. The fields mix plain Color and
 * per-state SirioColorState, so each field is filled with its own type.
 */
internal constructor(
  public val title: Color,
  public val text: Color,
  public val thumb: SirioColorState,
  public val trackBackground: SirioColorState,
  public val trackProgress: SirioColorState,
  public val numbers: Color,
  public val textFieldContainer: SirioColorState,
  public val textFieldBorder: SirioColorState,
  public val textFieldContent: SirioColorState,
) {
  public companion object {
    /**
     * Every field takes its own type's Unspecified sentinel, so no slider color is set. JvmField
     * also exposes this as a static field to Java.
     */
    @JvmField
    public val Unspecified: SirioSliderColors =
      SirioSliderColors(
        title = Color.Unspecified,
        text = Color.Unspecified,
        thumb = SirioColorState.Unspecified,
        trackBackground = SirioColorState.Unspecified,
        trackProgress = SirioColorState.Unspecified,
        numbers = Color.Unspecified,
        textFieldContainer = SirioColorState.Unspecified,
        textFieldBorder = SirioColorState.Unspecified,
        textFieldContent = SirioColorState.Unspecified,
      )
  }
}
