/*
 * Holds long values in a growable array whose first count slots are in use; snapshot copies just
 * those slots into a LongArrayResult.
 */
package app.core;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public long[] values;
    public int count;

    @Override
    public final Object snapshot() {
        long[] copy = Arrays.copyOf(values, this.count);
        return new LongArrayResult(copy);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] current = this.values;
        // Grows to the larger of i and double the current length: length 4 asked for 5 gives 8,
        // and asked for 20 gives 20.
        if (current.length < i) {
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            long[] grown = Arrays.copyOf(current, i);
            this.values = grown;
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
