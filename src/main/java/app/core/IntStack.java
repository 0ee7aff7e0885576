/*
 * Growable int array used both as a plain stack and as a store of fixed-width records. push and
 * pop handle single values, pushQuad appends four ints and pushTriangle appends three, while
 * sortRange and swap treat the array as three-int records. size counts the used slots, and
 * capacity doubles when a write needs more room. pop does no bounds check, so popping an empty
 * stack throws ArrayIndexOutOfBoundsException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IntStack {
    public int size;
    public int[] values;

    public IntStack() {
        this(10);
    }

    public final int pop() {
        // The pre-decrement makes it return the last pushed value and shrink size by one; the slot
        // itself is left in place.
        return this.values[--this.size];
    }

    public final void push(int i) {
        int i2 = this.size;
        int[] array = this.values;
        // Grows only when full; e.g. capacity 10 with size 10 doubles to 20 before the write.
        if (i2 >= array.length) {
            int[] copyOf = Arrays.copyOf(array, array.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.values = copyOf;
        }
        int i3 = this.size;
        this.values[i3] = i;
        this.size = i3 + 1;
    }

    public final void pushQuad(int i, int i2, int i3, int i4) {
        int i6 = this.size;
        int i7 = i6 + 4;
        int[] array = this.values;
        // Grows when size+4 reaches the length, not only when it passes it, and doubles once. For
        // example, size 8 with length 10 gives 12 ≥ 10, so the length becomes 20.
        if (i7 >= array.length) {
            int[] copyOf = Arrays.copyOf(array, array.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.values = copyOf;
        }
        int[] target = this.values;
        target[i6] = i;
        target[i6 + 1] = i2;
        target[i6 + 2] = i3;
        target[i6 + 3] = i4;
        this.size = i7;
    }

    public final void pushTriangle(int i, int i2, int i3) {
        int i5 = this.size;
        int i6 = i5 + 3;
        int[] array = this.values;
        if (i6 >= array.length) {
            int[] copyOf = Arrays.copyOf(array, array.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.values = copyOf;
        }
        int[] target = this.values;
        // The first two values are stored offset by the third; e.g. (2, 5, 10) stores 12, 15, 10.
        target[i5] = i + i3;
        target[i5 + 1] = i2 + i3;
        target[i5 + 2] = i3;
        this.size = i6;
    }

    // Quicksort over triples between the two offsets, ordered by first and then second value
    public final void sortRange(int i, int i2) {
        // i and i2 are record start offsets, and the record at i2 is the pivot. i5 marks the start
        // of the last record known to be ≤ the pivot, so it begins one record before i.
        if (i < i2) {
            int i4 = i;
            int i5 = i - 3;
            while (i4 < i2) {
                int[] array = this.values;
                if (array[i4] < array[i2] || (array[i4] == array[i2] && array[i4 + 1] <= array[i2 + 1])) {
                    i5 += 3;
                    swap(i5, i4);
                }
                i4 += 3;
            }
            // Puts the pivot just after the ≤ block, then sorts the records on each side. E.g.
            // first values 5, 1, 3 at offsets 0, 3, 6: 1 is moved to offset 0, the pivot goes to
            // offset 3, and the result is 1, 3, 5.
            swap(i5 + 3, i2);
            sortRange(i, i5);
            sortRange(i5 + 6, i2);
        }
    }

    /**
     * Exchanges all three ints of the records starting at the two offsets, so the records stay
     * whole while they move.
     */
    public final void swap(int i, int i2) {
        int[] array = this.values;
        int i3 = array[i];
        array[i] = array[i2];
        array[i2] = i3;
        int i4 = i + 1;
        int i5 = i2 + 1;
        int i6 = array[i4];
        array[i4] = array[i5];
        array[i5] = i6;
        int i7 = i + 2;
        int i8 = i2 + 2;
        int i9 = array[i7];
        array[i7] = array[i8];
        array[i8] = i9;
    }

    /**
     * The initial capacity is the argument; the no-argument constructor passes 10.
     */
    public IntStack(int i) {
        this.values = new int[i];
    }
}
