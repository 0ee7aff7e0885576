/*
 * Maps ContentType ordinals to switch case numbers: ordinal 1 to case 1, ordinal 2 to case 2, and
 * every other ordinal to 0.
 */
package app.core;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$ContentType;

    static {
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$ContentType = iArr;
    }
}
