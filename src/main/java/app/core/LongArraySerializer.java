/*
 * Serializer for long[] built on rT1 with the element serializer Ll1.a. Decoding starts from an
 * empty array returned by n, or from an existing array wrapped in a zl1 builder by k. Each call to
 * j then reads one element at index i and appends it to the builder. o encodes the first i
 * elements one at a time, and g reports the array length.
 */
package app.core;

import app.core.Ll1;
import app.core.YP;
import app.core.ZP;
import app.core.pT1;
import app.core.rT1;
import app.core.wX0;
import app.core.yR0;
import app.core.zl1;

public final class LongArraySerializer extends rT1 {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(Ll1.a);

    @Override
    public final int g(Object obj) {
        long[] jArr = (long[]) obj;
        yR0.w(jArr, "<this>");
        return jArr.length;
    }

    @Override
    public final void j(YP decoder, int i, Object obj) {
        zl1 builder = (zl1) obj;
        yR0.w(builder, "builder");
        // The element is decoded before the builder changes. After pT1.c(builder) it is stored at
        // slot b, and b is then advanced, so the elements stay in the order they were read.
        long j1 = decoder.j1(this.b, i);
        pT1.c(builder);
        long[] jArr = builder.a;
        int i2 = builder.b;
        builder.b = i2 + 1;
        jArr[i2] = j1;
    }

    @Override
    public final Object k(Object obj) {
        long[] jArr = (long[]) obj;
        yR0.w(jArr, "<this>");
        zl1 builder = new zl1();
        // The builder takes the given array as is, and b starts at its length, so later appends
        // land after the existing elements.
        builder.a = jArr;
        builder.b = jArr.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object n() {
        return new long[0];
    }

    @Override
    public final void o(ZP encoder, Object obj, int i) {
        long[] jArr = (long[]) obj;
        yR0.w(encoder, "encoder");
        yR0.w(jArr, "content");
        // Only indices below i are written. For example, i = 3 writes indices 0, 1 and 2 and
        // ignores any further elements.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.q(this.b, i2, jArr[i2]);
        }
    }

    public LongArraySerializer(wX0 elementSerializer) {
        super(elementSerializer);
    }
}
