/*
 * Builds one SirioSliderColors at class initialisation from ColorTokens3 values. The two static
 * fields and the getter all return that same instance.
 */
package app.core;

import it.inps.sirio.theme.SirioColorState;
import it.inps.sirio.ui.slider.SirioSliderColors;

import app.core.jI;

public abstract class SliderColorsDefaults {
    public static final SirioSliderColors defaultColors;
    public static final SirioSliderColors defaultColorsCopy;

    static {
        Object sliderColorsCompanion = SirioSliderColors.Companion;
        long surface = ColorTokens3.surfaceColor;
        long accent = ColorTokens3.accentColor;
        SirioColorStates colorStates = SirioColorState.Companion;
        long pressed = ColorTokens3.pressedColor;
        long focus = ColorTokens3.focusColor;
        jI focusColor = new jI(focus);
        colorStates.getClass();
        // Each SirioColorState pairs a main color with an optional jI. state1 and state2 pass
        // null, state5 wraps the border color, and the others wrap the focus color.
        SirioColorState state = SirioColorStates.create(pressed, focusColor);

        SirioColorState state1 = SirioColorStates.create(focus, null);
        SirioColorState state2 = SirioColorStates.create(accent, null);
        SirioColorState state3 = SirioColorStates.create(ColorTokens3.hoverColor, new jI(focus));
        SirioColorState state4 = SirioColorStates.create(ColorTokens3.disabledColor, new jI(focus));
        SirioColorState state5 = SirioColorStates.create(accent, new jI(ColorTokens3.borderColor));
        // The accent color fills the second and sixth arguments and is also the base of state5;
        // the last argument is null.
        defaultColors = new SirioSliderColors(surface, accent, state, state1, state2, accent, state3, state4, state5, null);
        // This assigns the reference, not a copy, so any change made through either field shows in
        // both.
        defaultColorsCopy = defaultColors;
    }


    public static final SirioSliderColors getDefaultColors() {
        return defaultColors;
    }

}
