/*
 * Describes a shape by four corner treatments, four corner sizes and four edges, and builds
 * CassettoBinding builders from styled attributes. fromAttributeSet reads two style references,
 * recycles that array and hands the ids to loadFromTheme. loadFromTheme layers the ids as theme
 * overlays and resolves each corner's family and size, letting per-corner values fall back to
 * shared defaults. isRoundedRectangle checks whether the model is a plain rounded rectangle for
 * given bounds, and toBuilder moves the current parts into a builder.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
    public AttributeKeys bottomEdge;
    public IconCatalog bottomLeftCorner;
    public CornerSize bottomLeftCornerSize;
    public IconCatalog bottomRightCorner;
    public CornerSize bottomRightCornerSize;
    public AttributeKeys leftEdge;
    public AttributeKeys rightEdge;
    public AttributeKeys topEdge;
    public IconCatalog topLeftCorner;
    public CornerSize topLeftCornerSize;
    public IconCatalog topRightCorner;
    public CornerSize topRightCornerSize;

    /**
     * Defaults every corner to a RoundedCornerTreatment with a zero FixedCornerSize, and every
     * edge to a plain AttributeKeys(0).
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = new AttributeKeys(0);
        this.rightEdge = new AttributeKeys(0);
        this.bottomEdge = new AttributeKeys(0);
        this.leftEdge = new AttributeKeys(0);
    }

    public static CassettoBinding loadFromTheme(Context context, int i, int i2, FixedCornerSize fixedCornerSize) {
        // The first style id becomes an overlay on the caller's context. A nonzero second id is
        // layered on top, so its attributes win wherever both set one.
        Context contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, i2);
        }
        TypedArray typedArrayObtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(StyleableAttributes.shapeAppearance);
        try {
            // Index 0 holds the shared corner family. Indices 3, 4, 2 and 1 override it for
            // top-left, top-right, bottom-right and bottom-left, and getInt falls back to the
            // shared value when a corner is unset.
            int i3 = typedArrayObtainStyledAttributes.getInt(0, 0);
            int i4 = typedArrayObtainStyledAttributes.getInt(3, i3);
            int i5 = typedArrayObtainStyledAttributes.getInt(4, i3);
            int i6 = typedArrayObtainStyledAttributes.getInt(2, i3);
            int i7 = typedArrayObtainStyledAttributes.getInt(1, i3);
            // Sizes cascade the same way. Index 5 gives the default, which itself falls back to
            // the caller's fixedCornerSize, and indices 8, 9, 7 and 6 give top-left, top-right,
            // bottom-right and bottom-left. With only index 5 set to 4dp, all four corners get
            // that size.
            CornerSize defaultSize = readCornerSize(typedArrayObtainStyledAttributes, 5, fixedCornerSize);
            CornerSize topLeftSize = readCornerSize(typedArrayObtainStyledAttributes, 8, defaultSize);
            CornerSize topRightSize = readCornerSize(typedArrayObtainStyledAttributes, 9, defaultSize);
            CornerSize bottomRightSize = readCornerSize(typedArrayObtainStyledAttributes, 7, defaultSize);
            CornerSize bottomLeftSize = readCornerSize(typedArrayObtainStyledAttributes, 6, defaultSize);
            CassettoBinding builder = new CassettoBinding();
            IconCatalog topLeft = Coroutines2.cornerTreatmentFor(i4);
            builder.topLeftCorner = topLeft;
            CassettoBinding.cornerTreatmentSize(topLeft);
            builder.topLeftCornerSize = topLeftSize;
            IconCatalog topRight = Coroutines2.cornerTreatmentFor(i5);
            builder.topRightCorner = topRight;
            CassettoBinding.cornerTreatmentSize(topRight);
            builder.topRightCornerSize = topRightSize;
            IconCatalog bottomRight = Coroutines2.cornerTreatmentFor(i6);
            builder.bottomRightCorner = bottomRight;
            CassettoBinding.cornerTreatmentSize(bottomRight);
            builder.bottomRightCornerSize = bottomRightSize;
            IconCatalog bottomLeft = Coroutines2.cornerTreatmentFor(i7);
            builder.bottomLeftCorner = bottomLeft;
            CassettoBinding.cornerTreatmentSize(bottomLeft);
            builder.bottomLeftCornerSize = bottomLeftSize;
            return builder;
        } finally {
            // recycle runs in finally, so the TypedArray is released even when reading or building
            // throws; the array must not be used after this.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    /**
     * Returns the fallback when the index has no value, or when its value is neither a dimension
     * nor a fraction.
     */
    public static CornerSize readCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue typedValuePeekValue = typedArray.peekValue(i);
        if (typedValuePeekValue == null) {
            return cornerSize;
        }
        int i2 = typedValuePeekValue.type;
        // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels with the display metrics;
        // 8dp at density 2.0 gives a FixedCornerSize of 16.
        if (i2 == 5) {
            return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        // Type 6 is TypedValue.TYPE_FRACTION, read with a base and parent base of 1.0, so 50%
        // gives a RelativeCornerSize of 0.5.
        if (i2 == 6) {
            return new RelativeCornerSize(typedValuePeekValue.getFraction(1.0f, 1.0f));
        }
        return cornerSize;
    }

    /**
     * True only when all three conditions hold. Every edge must be exactly AttributeKeys, since a
     * subclass fails the getClass check. All four corner sizes must resolve to the same float for
     * rectF, compared with ==. All four corners must be RoundedCornerTreatment instances. Sizes of
     * 8, 8, 8 and 4 give false.
     */
    public final boolean isRoundedRectangle(RectF rectF) {
        boolean z = this.leftEdge.getClass().equals(AttributeKeys.class) && this.rightEdge.getClass().equals(AttributeKeys.class) && this.topEdge.getClass().equals(AttributeKeys.class) && this.bottomEdge.getClass().equals(AttributeKeys.class);
        float fA = this.topLeftCornerSize.getCornerSize(rectF);
        boolean z2 = this.topRightCornerSize.getCornerSize(rectF) == fA && this.bottomLeftCornerSize.getCornerSize(rectF) == fA && this.bottomRightCornerSize.getCornerSize(rectF) == fA;
        boolean z3 = (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
        return z && z2 && z3;
    }

    /**
     * The builder receives the same corner, size and edge objects this model holds, so any mutable
     * part is shared between the two.
     */
    public final CassettoBinding toBuilder() {
        CassettoBinding builder = new CassettoBinding(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * i is the default style attribute and i2 the default style resource. Indices 0 and 1 of
     * shapeAppearanceRefs give the two style ids, or 0 when absent. Corners with no size set
     * anywhere fall back to a zero FixedCornerSize.
     */
    public static CassettoBinding fromAttributeSet(Context context, AttributeSet attributeSet, int i, int i2) {
        FixedCornerSize fixedCornerSize = new FixedCornerSize(0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.shapeAppearanceRefs, i, i2);
        int resourceId = typedArray.getResourceId(0, 0);
        int resourceId2 = typedArray.getResourceId(1, 0);
        // Only the two ids are needed from this array, so it is recycled before loadFromTheme
        // obtains its own.
        typedArray.recycle();
        return loadFromTheme(context, resourceId, resourceId2, fixedCornerSize);
    }

    /**
     * Leaves all twelve corner, size and edge fields null. They must be assigned before
     * isRoundedRectangle, which dereferences them.
     */
    public ShapeAppearanceModel(int i) {
    }
}
