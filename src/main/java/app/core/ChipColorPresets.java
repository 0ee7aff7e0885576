/*
 * Builds one chip color set from fixed ColorTokens3 values when the class loads, combining
 * close-button colors with selectable colors.
 */
package app.core;

import it.inps.sirio.theme.SirioColorState;
import it.inps.sirio.ui.chip.SirioChipCloseColors;
import it.inps.sirio.ui.chip.SirioChipColors;
import it.inps.sirio.ui.chip.SirioChipSelectableColors;

public abstract class ChipColorPresets {
 public static final SirioChipColors chipColors;
 public static final SirioChipColors defaultChipColors;

 static {
  Object sirioChipColors = SirioChipColors.Companion;
  Object sirioChipCloseColors = SirioChipCloseColors.Companion;
  Object colorState = SirioColorState.Companion;
  // The close colors take four SirioColorState entries, each made of three tokens and a null last
  // argument; the second and fourth entries repeat one token in their first two places.
  SirioChipCloseColors sirioChipCloseColors2 = new SirioChipCloseColors(new SirioColorState(ColorTokens3.s, ColorTokens3.t, ColorTokens3.d, null), new SirioColorState(ColorTokens3.g, ColorTokens3.g, ColorTokens3.y, null), new SirioColorState(ColorTokens3.q, ColorTokens3.r, ColorTokens3.d, null), new SirioColorState(ColorTokens3.G, ColorTokens3.G, ColorTokens3.d, null));
  Object sirioChipSelectableColors = SirioChipSelectableColors.Companion;
  // Only the first selectable state comes from SirioColorStates.createFromColor with BrushValue.i;
  // the other states are spelled out token by token.
  SirioColorState sirioColorStateCreateFromColor = SirioColorStates.createFromColor(SirioColorState.Companion, BrushValue.i);
  chipColors = new SirioChipColors(sirioChipCloseColors2, new SirioChipSelectableColors(sirioColorStateCreateFromColor, new SirioColorState(ColorTokens3.q, ColorTokens3.r, ColorTokens3.d, null), new SirioColorState(ColorTokens3.q, ColorTokens3.r, ColorTokens3.y, null), new SirioColorState(ColorTokens3.g, ColorTokens3.g, ColorTokens3.y, null), new SirioColorState(ColorTokens3.q, ColorTokens3.r, ColorTokens3.y, null), null));
  // Both fields point to the same instance, so either name gives identical colors.
  defaultChipColors = chipColors;
 }
}
