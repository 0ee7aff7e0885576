/*
 * Immutable path command holding a relative dx, dy offset, with value equality over both floats.
 */
package app.core;

public final class RelativeReflectiveQuadTo extends OrientationFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo other = (RelativeReflectiveQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashCode.
        if (Float.compare(this.dx, other.dx) != 0 || Float.compare(this.dy, other.dy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * bits(dx) + bits(dy), so equal commands always hash the same.
        return Float.floatToIntBits(this.dy) + (Float.floatToIntBits(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return unnamed.StringConcat.appendFloatClose(sb, this.dy, ')');
    }
}
