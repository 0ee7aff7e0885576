/*
 * Cleans up an owner's bookkeeping when e reports a child fragment. The fragment's L is removed
 * from the owner's set e. Only if it was there does fragment.c0.H1 receive owner.f. The same L is
 * then removed from the owner's map g either way.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.core.Dg0;
import app.core.LA0;
import app.core.PE2;
import app.core.WA0;
import app.core.rA0;
import app.core.yR0;

public final class FragmentDetachListener implements WA0
{
    public final Dg0 owner;

    public FragmentDetachListener(final Dg0 owner) {
        this.owner = owner;
    }

    @Override
    public final void e(final LA0 fragmentManager, final rA0 fragment) {
        Dg0 owner = this.owner;
        yR0.w(owner, "this$0");
        yR0.w(fragmentManager, "<anonymous parameter 0>");
        yR0.w(fragment, "childFragment");
        LinkedHashSet tags = owner.e;
        // remove returns false for an untracked L, so H1 runs at most once for each tracked entry.
        if (PE2.h(tags).remove(fragment.L)) {
            fragment.c0.H1(owner.f);
        }
        LinkedHashMap map = owner.g;
        PE2.j(map).remove(fragment.L);
    }
}
