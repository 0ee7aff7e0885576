/*
 * Cross-axis alignment for a horizontal layout that hands all positioning to a wrapped
 * VerticalAlignment. It behaves as a value: equality, hash and text form all come from that one
 * alignment.
 */
package app.core;

public final class HorizontalCrossAxisAlignment extends UiSupportUtils {
    public final VerticalAlignment alignment;

    public HorizontalCrossAxisAlignment(VerticalAlignment verticalAlignment) {
        this.alignment = verticalAlignment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = (HorizontalCrossAxisAlignment) other;
        // Two instances are equal exactly when their wrapped alignments are equal under
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.alignment, horizontalCrossAxisAlignment.alignment)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes only the bias of the alignment, so equal alignments must carry equal bias for
        // equals and hashCode to agree.
        return Float.floatToIntBits(this.alignment.bias);
    }

    @Override
    public final int alignCrossAxis(int i, LayoutDirection layoutDirection) {
        // Passes 0 as the first argument to align and the given size as the second, and returns
        // the alignment's result unchanged.
        return this.alignment.align(0, i, layoutDirection);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalCrossAxisAlignment(horizontal=");
        sb.append(this.alignment);
        sb.append(')');
        return sb.toString();
    }
}
