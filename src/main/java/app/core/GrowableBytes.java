package app.core;

import java.util.Arrays;

public final class GrowableBytes extends ArrayBuilder {
    public byte[] buffer;
    public int count;

    @Override // app.core.ArrayBuilder
    public final Object toByteArray() {
        // Copies only the first count bytes, so unused capacity is never returned.
        byte[] copy = Arrays.copyOf(this.buffer, this.count);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override // app.core.ArrayBuilder
    public final void ensureCapacity(int i) {
        byte[] current = this.buffer;
        if (current.length < i) {
            // Grows to the larger of double or the need. Length 8 needing 20 gives 20, needing 10
            // gives 16.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            byte[] copyOf = Arrays.copyOf(current, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override // app.core.ArrayBuilder
    public final int size() {
        return this.count;
    }
}
