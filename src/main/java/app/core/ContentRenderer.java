/*
 * Captures the arguments of one SelectableChip call and replays them when invoked with a composer
 * and an integer.
 */
package app.core;

public final class ContentRenderer implements SuspendFunction2 {
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changedFlags;

    public ContentRenderer(String str, boolean z, boolean z2, Function1 function1, int i) {
        this.label = str;
        this.selected = z;
        this.enabled = z2;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags; for example, stored 4
        // becomes 5. The integer argument is only null-checked and otherwise unused.
        int flags = AppSupportUtils.updateChangedFlags(this.changedFlags | 1);
        SirioHelpers.SelectableChip(this.label, this.selected, this.enabled, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
