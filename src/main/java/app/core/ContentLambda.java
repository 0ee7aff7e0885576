/*
 * Recomposition callback that calls Dl2.a again with the string, two ints, boolean and iB0
 * captured at construction, plus the composer it receives.
 */
package app.core;

import app.core.Dl2;
import app.core.Gb;
import app.core.LG2;
import app.core.OP;
import app.core.iB0;
import app.core.vB0;

/**
 * Lambda di ricomposizione che richiama {@link Dl2#a} con i parametri catturati.
 */
public final class ContentLambda implements vB0 {
    public final iB0 content;
    public final int changedFlags;
    public final boolean enabled;
    public final int fontSize;
    public final int textColor;
    public final String text;

    public ContentLambda(String str, int i, int i2, boolean z, iB0 content, int i3) {
        this.text = str;
        this.textColor = i;
        this.fontSize = i2;
        this.enabled = z;
        this.content = content;
        this.changedFlags = i3;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        OP composer = (OP) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        // The composer comes from the first argument, and the second argument is only read as an
        // int. The stored flags are OR-ed with 1 before Gb.x, so bit 0 is always set: flags 6
        // become 7.
        Dl2.a(this.text, this.textColor, this.fontSize, this.enabled, this.content, composer, Gb.x(i | 1));
        return LG2.a;
    }
}
