package app.core;

import app.core.B30;
import app.core.Pf;
import app.core.aJ1;
import app.core.bs;
import app.core.kQ1;

/**
 * Rounds the delegate's offset to whole steps of n(), counted from -e.
 */
public final class SnappingOffsetCalculator implements bs {
    public final bs delegate;
    public final Pf spec;
    public final B30 spacingCalc;

    public SnappingOffsetCalculator(B30 spacingCalc, bs decayFunction) {
        this.spacingCalc = spacingCalc;
        this.delegate = decayFunction;
        this.spec = decayFunction.b();
    }

    @Override
    public final Pf b() {
        return this.spec;
    }

    @Override
    public final float a(float f, float f2, float f3) {
        aJ1 listState = this.spacingCalc;
        float delegateOffset = this.delegate.a(f, f2, f3);
        int i = listState.e;
        float n = 0.0f;
        if (delegateOffset != 0.0f) {
            n = i * -1.0f;
            if (delegateOffset > 0.0f) {
                // Example: e=10, n()=50, delegate offset 120 gives -10, 40, 90, 140 and returns
                // 140. n() must be positive or these loops never end.
                while (delegateOffset > 0.0f && n < delegateOffset) {
                    n += (float) listState.n();
                }
            } else if (delegateOffset < 0.0f) {
                while (n > delegateOffset) {
                    n -= (float) listState.n();
                }
            }
        } else if (i != 0) {
            float f4 = i * -1.0f;
            if (((Boolean) listState.E.getValue()).booleanValue()) {
                f4 += (float) listState.n();
            }
            // With no delegate offset, the result is clamped to the range -f3 to f3.
            n = kQ1.k(f4, -f3, f3);
        }
        return n;
    }
}
