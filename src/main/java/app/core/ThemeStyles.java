/*
 * Each instance creates seven fresh state holders with sQ1.s. Each holder starts from a fixed
 * default taken from k30, Ub1 or CD0, and all seven share the JD0.j0 policy object.
 */
package app.core;

import app.core.CD0;
import app.core.JD0;
import app.core.UJ1;
import app.core.Ub1;
import app.core.k30;
import app.core.sQ1;

public final class ThemeStyles {
    public final UJ1 primaryStyle;
    public final UJ1 secondaryStyle;
    public final UJ1 tertiaryStyle;
    public final UJ1 surfaceStyle;
    public final UJ1 errorStyle;
    public final UJ1 outlineStyle;
    public final UJ1 disabledStyle;

    public ThemeStyles() {
        // Holders are not shared between instances, so every ThemeStyles created starts again from
        // these defaults.
        k30 initial = k30.a;
        JD0 policy = JD0.j0;
        this.primaryStyle = sQ1.s(initial, policy);
        this.secondaryStyle = sQ1.s(Ub1.A, policy);
        this.tertiaryStyle = sQ1.s(Ub1.B, policy);
        this.surfaceStyle = sQ1.s(CD0.C, policy);
        this.errorStyle = sQ1.s(CD0.D, policy);
        this.outlineStyle = sQ1.s(Ub1.C, policy);
        this.disabledStyle = sQ1.s(Ub1.D, policy);
    }

}
