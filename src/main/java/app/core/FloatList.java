/*
 * Growable float buffer for the serialization array builder: values holds the elements and size
 * counts filled slots. build copies only the first size entries, and getPosition reports size.
 */
package app.core;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FloatList extends PrimitiveArrayBuilder {

    public float[] values;
    public int size;

    @Override
    public final Object build$kotlinx_serialization_core() {
        float[] copyOf = Arrays.copyOf(this.values, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int capacity) {
        float[] fArr = this.values;
        if (fArr.length < capacity) {
            int length = fArr.length * 2;
            // The new length is double the old one unless capacity is larger. For example, length
            // 4 with capacity 5 gives 8, and capacity 20 gives 20.
            float[] copyOf = Arrays.copyOf(fArr, capacity < length ? length : capacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}
