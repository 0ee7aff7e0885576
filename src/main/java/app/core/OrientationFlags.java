/*
 * Holds two permissions decoded from inverted bits: a set bit 1 clears allowsFirst, a set bit 2
 * clears allowsSecond, and 0 allows both.
 */
package app.core;

public abstract class OrientationFlags {
    public final boolean allowsFirst;
    public final boolean allowsSecond;

    public OrientationFlags(int i) {
        boolean z = (i & 1) == 0;
        boolean z2 = (i & 2) == 0;
        this.allowsFirst = z;
        this.allowsSecond = z2;
    }
}
