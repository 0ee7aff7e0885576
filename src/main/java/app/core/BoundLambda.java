/*
 * Two-argument callback that passes its stored icon settings and its first argument, cast to OP,
 * to UiHelpers.FaIcon, then returns LG2.a.
 */
package app.core;

import app.core.Gb;
import app.core.LG2;
import app.core.OP;
import app.core.vB0;

public final class BoundLambda implements vB0 {
    public final ButtonShape first;
    public final Modifier2 second;
    public final float scale;
    public final long token;
    public final String label;
    public final int flags;

    public BoundLambda(ButtonShape buttonShape, Modifier2 modifier2, float scale, long token, String label, int flags) {
        this.first = buttonShape;
        this.second = modifier2;
        this.scale = scale;
        this.token = token;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // The second argument is ignored, and the lowest bit of flags is always set before Gb.x,
        // so flags 4 becomes 5.
        UiHelpers.FaIcon(this.first, this.second, this.scale, this.token, this.label, (OP) p1, Gb.x(this.flags | 1));
        return LG2.a;
    }
}
