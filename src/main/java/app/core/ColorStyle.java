/*
 * Immutable style wrapping one packed long color value and rejecting 16L at construction; its
 * getters, merge and fallback methods all work from that single value, and equality and hashing
 * are both derived from it.
 */
package app.core;

import app.core.Jw;
import app.core.NJ1;
import app.core.Qz2;
import app.core.Sz2;
import app.core.iB0;
import app.core.jI;
import app.core.lG2;
import app.core.pG1;

public final class ColorStyle implements Sz2 {
    public final long value;

    public ColorStyle(long j) {
        this.value = j;
        // 16L is the unspecified color value
        if (j == 16L) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float a() {
        return jI.e(this.value);
    }

    @Override
    public final long b() {
        return this.value;
    }

    @Override
    public final NJ1 c() {
        return null;
    }

    @Override
    public final Sz2 d(Sz2 other) {
        return pG1.a(this, other);
    }

    @Override
    public final Sz2 e(iB0 block) {
        // Only a style equal to Qz2.a is replaced by the block's result; any other style returns
        // itself and never invokes the block.
        return !equals(Qz2.a) ? this : (Sz2) block.invoke();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Values are compared through jI.d, not ==, so the hash from lG2.a must stay consistent
        // with it.
        if (jI.d(this.value, ((ColorStyle) obj).value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = jI.k;
        return lG2.a(this.value);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ColorStyle(value=");
        return Jw.u(this.value, sb, ')');
    }
}
