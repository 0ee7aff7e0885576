/*
 * Two-argument composable content that draws ZF1.a_2 with the stored enabled flag, colors and icon
 * lambda. Variant 0 passes lg2.a.b as the sixth argument, and every other variant passes I72.a(4).
 */
package app.core;

import app.core.I72;
import app.core.LG2;
import app.core.OP;
import app.core.VP;
import app.core.ZF1;
import app.core.Zw1;
import app.core.cz2;
import app.core.lg2;
import app.core.vB0;

public final class IconContent implements vB0 {
    public final int variant;
    public final boolean $enabled;
    public final Zw1 $colors;
    public final cz2 $iconContent;

    public IconContent(boolean enabled, Zw1 colors, cz2 iconLambda, int variant) {
        this.variant = variant;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$iconContent = iconLambda;
    }

    @Override
    public final Object h(Object composerObj, Object intObj) {
        // Each branch draws unless the flag argument masked with 3 equals 2 and C() returns true,
        // in which case only R() runs; flag 6 gives 2 and may skip, while flag 3 gives 3 and
        // always draws.
        switch (this.variant) {
            case 0:
                OP $composer = (OP) composerObj;
                if ((((Number) intObj).intValue() & 3) != 2 || !((VP) $composer).C()) {
                    ZF1.a_2.a(this.$enabled, false, this.$colors, null, this.$iconContent, lg2.a.b, 1, 1, $composer, 114819504, 8);
                } else {
                    ((VP) $composer).R();
                }
                return LG2.a;
            default:
                OP $composer2 = (OP) composerObj;
                if ((((Number) intObj).intValue() & 3) != 2 || !((VP) $composer2).C()) {
                    ZF1.a_2.a(this.$enabled, false, this.$colors, null, this.$iconContent, I72.a(4), 1, 1, $composer2, 114819504, 8);
                } else {
                    ((VP) $composer2).R();
                }
                return LG2.a;
        }
    }
}
