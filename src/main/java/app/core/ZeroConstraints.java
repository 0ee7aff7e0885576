/*
 * Precomputes packed constraints with minimum width and height 0 and both maxima at
 * Integer.MAX_VALUE.
 */
package app.core;

import androidx.compose.ui.unit.ConstraintsKt;

public abstract class ZeroConstraints {
    public static final long defaultConstraints;
    public static final int defaultFlags;

    static {
        int flags = 0;
        defaultFlags = 0;
        defaultConstraints = ConstraintsKt.Constraints(flags, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    }
}
