/*
 * Adapts a vertical alignment into a cross-axis alignment. bindItemContent asks the wrapped
 * alignment for the offset of a zero-size item within n units of space and ignores the layout
 * direction. Equality compares the wrapped alignments, and the hash uses only the alignment's
 * bias.
 */
package app.core;

public final class VerticalCrossAxisAlignment extends UiSupportUtils {
    public final VerticalAlignment2 verticalAlignment;

    public VerticalCrossAxisAlignment(final VerticalAlignment2 verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        final VerticalCrossAxisAlignment verticalCrossAxisAlignment = (VerticalCrossAxisAlignment)o;
        return Intrinsics.areEqual(this.verticalAlignment, verticalCrossAxisAlignment.verticalAlignment);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.verticalAlignment.bias);
    }

    @Override
    public final int bindItemContent(final int n, final LayoutDirection layoutDirection) {
        // Passing 0 as the item size makes the result depend only on the available space n.
        return this.verticalAlignment.align(0, n);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.verticalAlignment + ')';
    }
}
