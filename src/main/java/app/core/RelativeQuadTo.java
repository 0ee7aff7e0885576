/*
 * Immutable FK1 value holding two relative offset pairs, with value equality, hashing and a
 * readable toString.
 */
package app.core;

import app.core.FK1;
import app.core.Kp0;
import app.core.Lf;

public final class RelativeQuadTo extends FK1 {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    /**
     * Arguments arrive as dx1, dy1, dx2, dy2, which differs from the field declaration order.
     */
    public RelativeQuadTo(float f, float f2, float f3, float f4) {
        super(1);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.dx1, relativeQuadTo.dx1) == 0 && Float.compare(this.dy1, relativeQuadTo.dy1) == 0 && Float.compare(this.dx2, relativeQuadTo.dx2) == 0 && Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    public final int hashCode() {
        // Folds dx1, dy1, dx2, dy2 in that order with multiplier 31 through Kp0.f, over the same
        // fields equals checks.
        return Float.floatToIntBits(this.dy2) + Kp0.f(this.dx2, Kp0.f(this.dy1, Float.floatToIntBits(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return Lf.k(sb, this.dy2, ')');
    }
}
