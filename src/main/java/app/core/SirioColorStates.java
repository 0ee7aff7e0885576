/*
 * Builds SirioColorState objects where every color slot is the given color except the second,
 * which takes the brush value when one is passed.
 */
package app.core;

import it.inps.sirio.theme.SirioColorState;

public final class SirioColorStates {
    public static SirioColorState create(long j, BrushValue brushValue) {
        return new SirioColorState(j, brushValue != null ? brushValue.value : j, j, j, j, j, j, j, j, j, null);
    }

    /**
     * Passes a null brush, so every slot equals j.
     */
    public static SirioColorState createDefault(SirioColorStates sirioColorStates, long j) {
        return create(j, null);
    }
}
