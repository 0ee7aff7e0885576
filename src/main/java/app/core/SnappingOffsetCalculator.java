/*
 * BringIntoViewSpec wrapper for a pager: it asks the delegate for a scroll distance, then snaps it
 * to a page boundary using the PagerState's offset and page size.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.pager.PagerState;
import kotlin.ranges.RangesKt;

/**
 * Rounds the delegate's offset to whole steps of the page size with spacing, counted from -firstVisiblePageOffset.
 */
public final class SnappingOffsetCalculator implements BringIntoViewSpec {
    public final BringIntoViewSpec delegate;
    public final AnimationSpec<Float> spec;
    public final PagerState spacingCalc;

    public SnappingOffsetCalculator(PagerState spacingCalc, BringIntoViewSpec decayFunction) {
        this.spacingCalc = spacingCalc;
        this.delegate = decayFunction;
        // The delegate's animation spec is read once here and returned unchanged later.
        this.spec = decayFunction.getScrollAnimationSpec();
    }

    @Override
    public final AnimationSpec<Float> getScrollAnimationSpec() {
        return this.spec;
    }

    @Override
    public final float calculateScrollDistance(float f, float f2, float f3) {
        PagerState listState = this.spacingCalc;
        float delegateOffset = this.delegate.calculateScrollDistance(f, f2, f3);
        int i = listState.getFirstVisiblePageOffset$foundation_release();
        float n = 0.0f;
        if (delegateOffset != 0.0f) {
            n = i * -1.0f;
            if (delegateOffset > 0.0f) {
                // Example: firstVisiblePageOffset=10, page size 50, delegate offset 120 gives -10, 40, 90, 140 and returns
                // 140. The page size must be positive or these loops never end.
                while (delegateOffset > 0.0f && n < delegateOffset) {
                    n += (float) listState.getPageSizeWithSpacing$foundation_release();
                }
            } else if (delegateOffset < 0.0f) {
                // Negative mirror: offset 10, page size 50, delegate -70 gives -10, -60, -110 and
                // returns -110.
                while (n > delegateOffset) {
                    n -= (float) listState.getPageSizeWithSpacing$foundation_release();
                }
            }
        } else if (i != 0) {
            float f4 = i * -1.0f;
            if (listState.getLastScrolledForward()) {
                f4 += (float) listState.getPageSizeWithSpacing$foundation_release();
            }
            n = RangesKt.coerceIn(f4, -f3, f3);
        }
        return n;
    }
}
