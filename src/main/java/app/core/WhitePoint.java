/*
 * Holds a CIE xy chromaticity pair and converts it to XYZ tristimulus values with Y fixed at 1.
 */
package app.core;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float x, float y) {
        this.chromaticityX = x;
        this.chromaticityY = y;
    }

    /**
     * Computes X = x/y, Y = 1 and Z = (1 - x - y)/y; for example, x 0.25 and y 0.5 give [0.5, 1,
     * 0.5]. A y of 0 yields infinite or NaN components.
     */
    public final float[] toTristimulus() {
        return new float[]{this.chromaticityX / this.chromaticityY, 1.0f, ((1.0f - this.chromaticityX) - this.chromaticityY) / this.chromaticityY};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint that = (WhitePoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(this.chromaticityX, that.chromaticityX) != 0) {
            return false;
        }
        return Float.compare(this.chromaticityY, that.chromaticityY) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.chromaticityX) * 31;
        return Float.floatToIntBits(this.chromaticityY) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.chromaticityX);
        sb.append(", y=");
        return sb.append(this.chromaticityY).append(')').toString();
    }
}
