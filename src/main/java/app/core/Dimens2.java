/*
 * Holds size constants as plain float values, several defined as aliases of others, plus one
 * corner shape taken from a shared shape companion.
 */
package app.core;

public abstract class Dimens2 {
    public static final float size64;
    public static final float size16;
    public static final float spacing16;
    public static final float size1;
    public static final float size2;
    public static final float border1;
    public static final float size44;
    public static final float size4;
    public static final float inset16;
    public static final float size0;
    public static final CornerShape shape;
    public static final float size24;
    public static final float gap16;
    public static final float margin16;
    public static final float padding16;
    public static final float size32;
    public static final float icon24;

    static {
        size64 = 64;
        size16 = 16;
        // spacing16, inset16, gap16, margin16 and padding16 form a chain of copies, each equal to
        // size16, that is 16.
        spacing16 = size16;
        size1 = 1;
        size2 = 2;
        border1 = size1;
        ShapeTokens shapes = SerialConstants.Companion;
        // getClass only forces a null check on the companion before its shape is read below.
        shapes.getClass();
        size44 = 44;
        size4 = 4;
        inset16 = spacing16;
        size0 = 0;
        shape = shapes.defaultCornerShape;
        size24 = 24;
        gap16 = inset16;
        margin16 = gap16;
        padding16 = margin16;
        size32 = 32;
        icon24 = size24;
    }
}
