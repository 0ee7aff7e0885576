/*
 * Two-argument callback that casts its first argument to an OP composer and renders one of two
 * composables with the stored boolean, picking between them by classId.
 */
package app.core;

import app.core.LG2;
import app.core.OP;
import app.core.vB0;

public final class BoolActionLambda implements vB0 {
    // Selects which composable is invoked.
    public final int classId;
    public final boolean value;

    public BoolActionLambda(boolean value, int extra, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int id = this.classId;
        OP composer = (OP) obj;
        ((Integer) obj2).intValue();
        boolean flag = this.value;
        // classId 0 calls FlagContent, and any other value falls to FlagPanel. Both branches pass
        // interleaveBits(1) and return LG2.a.
        switch (id) {
            case 0:
                int interleaveBits = AppSupportUtils.interleaveBits(1);
                FlagContentKt.FlagContent(flag, composer, interleaveBits);
                return LG2.a;
            default:
                int interleaveBits2 = AppSupportUtils.interleaveBits(1);
                FlagPanelKt.FlagPanel(flag, composer, interleaveBits2);
                return LG2.a;
        }
    }
}
