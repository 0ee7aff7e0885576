/*
 * Immutable holder of four long corner values, with a copy method, value equality through
 * BrushValue.equalValues and a hash built from all four values.
 */
package app.core;

public final class LongQuad {
    public final long bottomLeft;
    public final long bottomRight;
    public final long topLeft;
    public final long topRight;

    /**
     * Arguments run clockwise from the top-left corner: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public LongQuad(long topLeftTag, long topRightTag, long bottomRightTag, long bottomLeftTag) {
        this.topLeft = topLeftTag;
        this.topRight = topRightTag;
        this.bottomRight = bottomRightTag;
        this.bottomLeft = bottomLeftTag;
    }

    public final LongQuad copy(long topLeftTag, long topRightTag, long bottomRightTag, long bottomLeftTag) {
        // An argument equal to 16 keeps the current field. For example, copy(16, 5, 16, 16) on (1,
        // 2, 3, 4) yields (1, 5, 3, 4), so the value 16 itself can never be set through copy.
        long j2 = topLeftTag != 16 ? topLeftTag : this.topLeft;
        long j3 = topRightTag != 16 ? topRightTag : this.topRight;
        long j4 = bottomRightTag != 16 ? bottomRightTag : this.bottomRight;
        if (bottomLeftTag == 16) {
            bottomLeftTag = this.bottomLeft;
        }
        return new LongQuad(j2, j3, j4, bottomLeftTag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof LongQuad)) {
            return false;
        }
        LongQuad quad = (LongQuad) obj;
        return BrushValue.equalValues(this.topLeft, quad.topLeft) && BrushValue.equalValues(this.topRight, quad.topRight) && BrushValue.equalValues(this.bottomRight, quad.bottomRight) && BrushValue.equalValues(this.bottomLeft, quad.bottomLeft);
    }

    @Override
    public final int hashCode() {
        int marker = BrushValue.marker;
        // Hashes the fields in constructor order, folding each one through HashMixer.mix with 31,
        // and adds the bottom-left hash last.
        int hash = HashMixer.mix(HashMixer.mix(LongHash.of(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
        return LongHash.of(this.bottomLeft) + hash;
    }
}
