/*
 * Maps progress through a table of evenly spaced samples, blending linearly between neighbours.
 */
package app.core;

import androidx.compose.ui.util.MathHelpersKt;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / (fArr.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float x) {
        // The ends are pinned to 0 and 1 regardless of what the table holds.
        if (x >= 1.0f) {
            return 1.0f;
        }
        if (x <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // Capping at length−2 keeps iMin+1 in bounds; five values at x=0.6 give index 2, start
        // 0.5, and fraction 0.4 between values[2] and values[3].
        int iMin = Math.min((int) ((fArr.length - 1) * x), fArr.length - 2);
        float f = this.step;
        float f2 = iMin * f;
        float f3 = fArr[iMin];
        return MathHelpersKt.lerp(f3, fArr[iMin + 1], (x - f2) / f);
    }
}
