/*
 * Stores the six arguments of one UiUtils2.LabelChip call and makes that call again each time h
 * runs with a composer, then returns LG2.a.
 */
package app.core;

import app.core.Gb;
import app.core.LG2;
import app.core.OP;
import app.core.vB0;

public final class ComposeContentLambda3 implements vB0 {
    public final String title;
    public final int iconRes;
    public final int subtitle;
    public final boolean enabled;
    public final int flags;
    public final int depth;

    public ComposeContentLambda3(String title, int iconRes, int subtitle, boolean enabled, int flags, int depth) {
        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.flags = flags;
        this.depth = depth;
    }

    @Override
    public final Object h(Object composerArg, Object changed) {
        // The changed argument must be an Integer: a null or another type throws at the cast on
        // the next line before anything is drawn.
        OP composer = (OP) composerArg;
        ((Integer) changed).getClass();
        // The stored flags go to Gb.x with the lowest bit forced on, so flags 6 is passed as 7 and
        // flags 7 stays 7.
        UiUtils2.LabelChip(this.title, this.iconRes, this.subtitle, this.enabled, composer, Gb.x(this.flags | 1), this.depth);
        return LG2.a;
    }
}
