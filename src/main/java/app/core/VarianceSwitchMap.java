/*
 * Maps Variance ordinals to switch case numbers: ordinal 1 to case 1, ordinal 0 to case 2 and
 * ordinal 2 to case 3; any other ordinal stays 0.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$app$core$Variance;

    static {
        // The array is sized to the number of constants, so it needs at least three of them for
        // the writes below.
        int[] iArr = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$Variance = iArr;
    }
}
