package app.core;

import app.core.Av1;
import app.core.Gb;
import app.core.LG2;
import app.core.OP;
import app.core.g71;
import app.core.vB0;

/**
 * Holds every argument for one ContentBlock.render call and replays it when invoked with two
 * arguments, passing the first as the OP and ignoring the second's value; the result is always
 * LG2.a.
 */
public final class CallbackAction extends g71 implements vB0 {
    public final SurfaceParams $body;
    public final int $changed;
    public final int $changed1;
    public final Av1 $columnScope;
    public final String $currentModifier;
    public final long $images;
    
    public CallbackAction(final SurfaceParams $body, final String $currentModifier, final Av1 $columnScope, final long $images, final int $changed, final int $changed1) {
        this.$body = $body;
        this.$currentModifier = $currentModifier;
        this.$columnScope = $columnScope;
        this.$images = $images;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        super(2);
    }
    
    @Override
    public final Object h(final Object o, final Object o2) {
        ((Number)o2).intValue();
        // $changed is OR-ed with 1 before Gb.x, so 6 becomes 7 and 7 stays 7, while $changed1
        // passes unchanged.
        ContentBlock.render(this.$body, this.$currentModifier, this.$columnScope, this.$images, (OP)o, Gb.x(this.$changed | 0x1), this.$changed1);
        return LG2.a;
    }
}
