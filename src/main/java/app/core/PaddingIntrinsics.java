/*
 * Adapts a padding measurement source to four integer measurements a, b, c and d, each taken from
 * one padding value and rounded with density.roundToPixels. a and c pass the layout direction
 * through, while b and d ignore it. Equality and hashing depend only on the wrapped padding.
 */
package app.core;

import app.core.ta1;
import app.core.yR0;
import app.core.zP2;

public final class PaddingIntrinsics implements zP2 {
    public final MeasureProvider padding;

    public PaddingIntrinsics(MeasureProvider padding) {
        this.padding = padding;
    }

    /**
     * Takes measureEnd, so its result can change with layoutDirection.
     */
    @Override
    public final int a(DensityProvider density, ta1 layoutDirection) {
        return density.roundToPixels(this.padding.measureEnd(layoutDirection));
    }

    @Override
    public final int b(DensityProvider density) {
        return density.roundToPixels(this.padding.offset());
    }

    @Override
    public final int c(DensityProvider density, ta1 layoutDirection) {
        return density.roundToPixels(this.padding.measureStart(layoutDirection));
    }

    @Override
    public final int d(DensityProvider density) {
        return density.roundToPixels(this.padding.length());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PaddingIntrinsics) && yR0.n(((PaddingIntrinsics) obj).padding, this.padding);
    }

    @Override
    public final int hashCode() {
        return this.padding.hashCode();
    }

    /**
     * Lists start, length, end and offset in that order, always using layout direction Ltr.
     */
    @Override
    public final String toString() {
        ta1 layoutDirection = ta1.Ltr;
        return "PaddingValues(" + DpValue.dpToString(this.padding.measureStart(layoutDirection)) + ", " + DpValue.dpToString(this.padding.length()) + ", " + DpValue.dpToString(this.padding.measureEnd(layoutDirection)) + ", " + DpValue.dpToString(this.padding.offset()) + ")";
    }
}
