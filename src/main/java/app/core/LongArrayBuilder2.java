/*
 * Growable long buffer for the serialization array builder. position counts the used slots,
 * ensureCapacity enlarges buffer when needed, and build returns a copy cut down to position
 * entries.
 */
package app.core;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class LongArrayBuilder2 extends PrimitiveArrayBuilder {
    public long[] buffer;
    public int position;

    @Override
    public final Object build$kotlinx_serialization_core() {
        Object copyResult = Arrays.copyOf(this.buffer, this.position);
        Intrinsics.checkNotNullExpressionValue(copyResult, "copyOf(...)");
        return copyResult;
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int n) {
        int totalBuffer = this.buffer.length;
        if (totalBuffer < n) {
            // The new size is the larger of n and twice the current length. Example: with length
            // 4, n 5 gives 8 and n 20 gives 20. With length 0, doubling gives 0, so n is used.
            int doubleBuffer = (totalBuffer * 2);
            int newSize = n < doubleBuffer ? doubleBuffer : n;
            long[] copyResult = Arrays.copyOf(this.buffer, newSize);
            Intrinsics.checkNotNullExpressionValue(copyResult, "copyOf(...)");
            this.buffer = copyResult;
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.position;
    }
}
