/*
 * Value wrapper for a two-dimensional dp offset packed into one long, x in the high 32 bits and y
 * in the low 32 bits as float bit patterns; equality and hashing use only the packed value.
 */
package app.core;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    public static String toStringImpl(long j) {
        // Both packed halves NaN marks the unspecified offset
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        return "(" + DpValue.dpToString(Float.intBitsToFloat((int) (j >> 32))) + ", " + DpValue.dpToString(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DpOffset) && this.packedValue == ((DpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high half onto the low half, the same mix as Long.hashCode, so equal packed
        // values hash equally.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
