/*
 * Collects bytes for kotlinx.serialization's primitive array building, where count marks the
 * filled prefix of buffer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import java.util.Arrays;

public final class GrowableBytes extends PrimitiveArrayBuilder {
    public byte[] buffer;
    public int count;

    @Override // kotlinx.serialization.internal.PrimitiveArrayBuilder
    public final Object build$kotlinx_serialization_core() {
        // Only the first count bytes are copied, so later writes to buffer never change an array
        // already built.
        byte[] copy = Arrays.copyOf(this.buffer, this.count);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override // kotlinx.serialization.internal.PrimitiveArrayBuilder
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        byte[] current = this.buffer;
        if (current.length < i) {
            // Growth doubles the array unless the request is larger: with length 8, a request of
            // 10 gives 16, and a request of 20 gives 20.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            byte[] copyOf = Arrays.copyOf(current, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override // kotlinx.serialization.internal.PrimitiveArrayBuilder
    public final int getPosition$kotlinx_serialization_core() {
        return this.count;
    }
}
