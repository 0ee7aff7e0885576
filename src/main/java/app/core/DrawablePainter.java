/*
 * Adapts an Android Drawable so it can be drawn as content. Alpha, color filter and layout
 * direction requests are forwarded to the drawable, and each draw sizes it to the draw area. Its
 * intrinsic size is captured once, at construction, into sizeState. onAttach installs the callback
 * from callbackHolder and starts animation, while onDetach and onForgotten undo this, so attach
 * and detach are meant to alternate.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * DrawablePainter wraps an android.graphics.drawable.Drawable for use in Compose.
 */
public final class DrawablePainter extends ContentModel implements RememberListener {

    public final Drawable drawable;
    public final LazyValue callbackHolder;

    /** Integer state read on every draw. */
    public final MutableState2 alphaState;

    /** Intrinsic size of the drawable, packed into a long. */
    public final MutableState2 sizeState;

    public DrawablePainter(Drawable drawable) {
        super();
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;

        // Starts at 0; drawContent reads it without using the value.
        this.alphaState = SignatureUtilsKt.createMutableState(Integer.valueOf(0), AlignmentCompanion.DEFAULT_POLICY);
        Object mainHandler = DrawablePainterSupport.mainHandler;

        long packedValue;
        // A negative intrinsic width or height means the drawable has no natural size, so the size
        // is stored as the unspecified value.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            packedValue = 9205357640488583168L; // unspecified size
        } else {
            packedValue = SizeUtils.sizeOf(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.sizeState = SignatureUtilsKt.createMutableState(new ColorState(packedValue), AlignmentCompanion.DEFAULT_POLICY);

        this.callbackHolder = ColorResources.createLazy(new LabelResolver(25, this));

        // Bounds are preset only when the drawable has a real intrinsic size; otherwise
        // drawContent sets them first.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Maps alpha from 0..1 to 0..255, e.g. 1.0 gives 255, and the clamp keeps any input
        // outside 0..1 inside 0..255.
        int intAlpha = SerializationFactory.roundToInt(alpha * 255);
        drawable.setAlpha(MathUtils.coerceIn(intAlpha, 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(BorderState colorFilter) {
        // A null filter clears any filter set on the drawable before.
        ColorFilter cf = colorFilter != null ? colorFilter.colorFilter : null;
        drawable.setColorFilter(cf);
        return true;
    }

    @Override
    public final void onAttach() {
        final Drawable.Callback callback = (Drawable.Callback) callbackHolder.getValue();
        drawable.setCallback(callback);
        // Animatable drawables are started only after they have a callback and have been made
        // visible.
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onForgotten() {
        // Forgetting is handled as a detach, so animation stops and the callback is cleared even
        // without a separate detach.
        onDetach();
    }

    @Override
    public final void onDetach() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Drawable.setLayoutDirection exists only from API 23, so older versions skip this.
        if (Build.VERSION.SDK_INT >= 23) {
            int ordinal = layoutDirection.ordinal();
            int direction;
            // Ordinal 0 maps to 0 and ordinal 1 to 1, the values Drawable uses for left-to-right
            // and right-to-left; any other ordinal throws.
            if (ordinal == 0) {
                direction = 0;
            } else if (ordinal == 1) {
                direction = 1;
            } else {
                throw new NoWhenBranchException(0);
            }
            drawable.setLayoutDirection(direction);
        }
    }

    @Override
    public final long getIntrinsicSize() {
        // Returns the value fixed at construction and does not follow later changes to the
        // drawable's intrinsic size.
        return ((ColorState) sizeState.getValue()).packedValue;
    }

    @Override
    public final void drawContent(NodeDrawScope contentDrawScope) {
        DrawCanvas canvas = contentDrawScope.canvasDrawScope.drawContext.getCanvas();
        ((Number) alphaState.getValue()).intValue();

        // On every draw the width and height of the draw area are converted to ints and become the
        // bounds, replacing any intrinsic bounds.
        int right = SerializationFactory.roundToInt(ColorState.width(contentDrawScope.getSize()));
        int bottom = SerializationFactory.roundToInt(ColorState.height(contentDrawScope.getSize()));
        drawable.setBounds(0, 0, right, bottom);

        // save and restore bracket the draw in try/finally, so the canvas state is restored even
        // if drawing throws.
        try {
            canvas.save();
            drawable.draw(CanvasUtils.toNativeCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }
}
