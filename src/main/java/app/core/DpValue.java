/*
 * Wraps a float size so it can be compared, hashed and printed with a dp suffix.
 */
package app.core;

public final class DpValue implements Comparable {
    public final float value;

    public DpValue(float f) {
        this.value = f;
    }

    public static final boolean areEqual(float f, float f2) {
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        return Float.compare(f, f2) == 0;
    }

    public static String dpToString(float f) {
        // NaN marks an unspecified value; any other value prints as the float followed by .dp, so
        // 16.0 becomes 16.0.dp.
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        return f + ".dp";
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return Float.compare(this.value, ((DpValue) obj).value);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof DpValue) && Float.compare(this.value, ((DpValue) obj).value) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public final String toString() {
        return dpToString(this.value);
    }
}
