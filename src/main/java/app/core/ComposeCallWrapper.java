/*
 * Holds the arguments for AppSupportUtils.TabBarSelector and repeats that call whenever h is
 * invoked with an OP, then returns LG2.a.
 */
package app.core;

import java.util.List;
import app.core.LG2;
import app.core.OP;
import app.core.sB0;
import app.core.vB0;

public final class ComposeCallWrapper implements vB0 {
    public final List items;
    public final int selectedIndex;
    public final ComposeState state;
    public final sB0 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeCallWrapper(List list, int selectedIndex, ComposeState composeState, sB0 onSelect, int changedFlags, int defaultFlags) {
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.state = composeState;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The first argument must be an OP and the second a non-null Integer, or a cast throws
        // before TabBarSelector runs.
        OP composer = (OP) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before AppSupportUtils.interleaveBits, so a stored 0 goes in as 1.
        AppSupportUtils.TabBarSelector(this.items, this.selectedIndex, this.state, this.onSelect, composer, AppSupportUtils.interleaveBits(this.changedFlags | 1), this.defaultFlags);
        return LG2.a;
    }
}
