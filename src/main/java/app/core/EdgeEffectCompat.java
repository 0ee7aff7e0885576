package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect create(Context context, AttributeSet attributeSet) {
        // The attribute-set constructor, getDistance and onPullDistance exist only from Android 12
        // (API 31), so older platforms take the catch path.
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            // Reporting 0 treats the effect as not stretched.
            return 0.0F;
        }
    }

    // Falls back to onPull when onPullDistance is unavailable.
    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            edgeEffect.onPull(f, f2);
            // onPull applies the whole pull, so the fallback reports all of it as consumed.
            return f;
        }
    }
}
