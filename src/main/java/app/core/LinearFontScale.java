/*
 * Converts between dp and sp with one constant factor: dp to sp divides by scale and sp to dp
 * multiplies. With a scale of 2, 10 dp becomes 5 sp, and 5 sp becomes 10 dp again.
 */
package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScale implements FontScaleConverter {
    public final float scale;

    public LinearFontScale(float scale) {
        this.scale = scale;
    }

    @Override
    public final float convertDpToSp(float value) {
        return value / this.scale;
    }

    @Override
    public final float convertSpToDp(float f) {
        return f * this.scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof LinearFontScale;
        if (!z) {
            return false;
        }
        float otherScale = ((LinearFontScale) obj).scale;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
        // with hashCode, which uses floatToIntBits.
        return Float.compare(this.scale, otherScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.scale);
    }

    @Override
    public final String toString() {
        return new StringBuilder("LinearFontScaleConverter(fontScale=").append(this.scale).append(')').toString();
    }
}
