/*
 * Wraps an int direction code, compares and hashes by that int, and renders it through a fixed
 * label table.
 */
package app.core;

public final class TextDirection {

    public final int value;

    public TextDirection(int value) {
        this.value = value;
    }

    public static final boolean isEqual(int i, int other) {
        return i == other;
    }

    public static String toString(int i) {
        // Unlisted codes fall to Invalid, e.g. 2 gives Rtl, 5 gives ContentOrRtl,
        // Integer.MIN_VALUE gives Unspecified and 7 gives Invalid.
        return isEqual(i, 1) ? "" : isEqual(i, 2) ? "Rtl" : isEqual(i, 3) ? "Content" : isEqual(i, 4) ? "" : isEqual(i, 5) ? "ContentOrRtl" : isEqual(i, Integer.MIN_VALUE) ? "Unspecified" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextDirection) && this.value == ((TextDirection) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
