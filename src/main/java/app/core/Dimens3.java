/*
 * Holds the shared SPACING constant, set to 16 when the class initializes.
 */
package app.core;

import androidx.compose.ui.unit.Dp;

public abstract class Dimens3 {
    public static final float SPACING;

    static {
        Object dpCompanion = Dp.Companion;
        SPACING = 16;
    }
}
