/*
 * Iterates over the chars from first to last, moving by step and boxing each result as a
 * Character. The range is empty when step is positive and first is after last, or when step is not
 * positive and first is before last.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int nextValue;

    public CharRangeIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean z = false;
        // Example: first 'a', last 'e', step 2 yields 'a', 'c', 'e'; first 'e', last 'a', step 2
        // is empty.
        if (step > 0 ? Intrinsics.compare(first, last) <= 0 : Intrinsics.compare(first, last) >= 0) {
            z = true;
        }
        this.hasNextValue = z;
        // An empty range parks nextValue at last, so next() throws at once because hasNextValue is
        // false.
        this.nextValue = !z ? (int) last : (int) first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        int i = this.nextValue;
        // Termination tests equality with last, so last must be reachable from first in whole
        // steps or iteration runs past it.
        if (i == this.last) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            // The final element is returned once and then the flag is cleared, so the following
            // next() throws NoSuchElementException.
            this.hasNextValue = false;
        } else {
            this.nextValue = this.step + i;
        }
        return (char) i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
