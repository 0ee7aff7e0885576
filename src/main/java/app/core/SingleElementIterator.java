/*
 * Iterator that yields one value once, then reports no more elements and rejects removal. In mode
 * 0 the stored object is a SingleElementCollection and its element is returned; in any other mode
 * the stored object itself is returned.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleElementIterator implements Iterator, CharRangeMarker {
    public final int mode;
    public final Object beginIndexValue;
    /**
     * Starts true and is cleared by the first next call, which is what limits iteration to a
     * single value.
     */
    public boolean pending;

    public SingleElementIterator(int mode, Object value) {
        this.mode = mode;
        this.beginIndexValue = value;
        this.pending = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return pending;
            default:
                return pending;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (mode) {
            case 0:
                if (!pending) {
                    throw new NoSuchElementException();
                }
                pending = false;
                return ((SingleElementCollection) this.beginIndexValue).element;
            default:
                // A second next call throws NoSuchElementException, as the Iterator contract
                // requires.
                if (!pending) {
                    throw new NoSuchElementException();
                }
                pending = false;
                return this.beginIndexValue;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is never supported; only the exception message differs between modes.
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }
}
