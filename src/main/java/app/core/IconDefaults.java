/*
 * Holds two constants set at class load: a ColorSpace2 wrapping ComposeApplier's instance, and a
 * size that packs 48 as both dimensions.
 */
package app.core;

public abstract class IconDefaults {
    public static final ColorSpace2 defaultLocal;
    public static final long defaultSize;

    static {
        ComposeApplier composeApplier = ComposeApplier.INSTANCE;
        defaultLocal = new ColorSpace2(composeApplier);
        float f = 48;
        defaultSize = ContentTypeHelper.packSize(f, f);
    }
}
