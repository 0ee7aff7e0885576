/*
 * Iterates a flat array of alternating keys and values, moving two slots per call; mode 0 yields a
 * read-only entry for each pair, mode 1 the keys and any other mode the values.
 */
package app.core;

public final class ArrayMapIterator extends ArrayIteratorBase {
    public final int mode;

    public ArrayMapIterator(int mode) {
        super();
        this.mode = mode;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Every mode advances position by 2, so at position 4 the pair read is items[4] and
        // items[5], the third pair, and position becomes 6.
        switch (this.mode) {
            case 0:
                int i = this.position;
                this.position = i + 2;
                Object[] objArr = this.items;
                return new ReadOnlyMapEntry(objArr[i], objArr[i + 1]);
            case 1:
                int i2 = this.position;
                this.position = i2 + 2;
                return this.items[i2];
            default:
                int i3 = this.position;
                this.position = i3 + 2;
                return this.items[i3 + 1];
        }
    }
}
