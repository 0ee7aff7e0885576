/*
 * Iterator wrapper that returns each element of an inner iterator cast to String and never allows
 * removal. Every kind value takes the same path in all three methods, so kind has no effect on how
 * iteration behaves.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final int kind;
    public Iterator iterator;

    /**
     * This constructor leaves iterator null, so hasNext and next throw until the public field is
     * assigned.
     */
    public StringIterator(int i) {
        this.kind = i;
    }

    /**
     * Iterates over the holder's items and sets kind to 4, which falls into the default branches.
     */
    public StringIterator(ListHolder listHolder) {
        this.kind = 4;
        this.iterator = listHolder.items.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            case 2:
                return this.iterator.hasNext();
            case 3:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when an element is not a String; a null
                // element passes through.
                return (String) this.iterator.next();
            case 1:
                return (String) this.iterator.next();
            case 2:
                return (String) this.iterator.next();
            case 3:
                return (String) this.iterator.next();
            default:
                return (String) this.iterator.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal always throws, even when the inner iterator would support it.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
