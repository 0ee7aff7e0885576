/*
 * Presents one element at a fixed index as a list of size 1 that cannot be changed through set.
 */
package app.core;

import java.util.Iterator;

public final class SingleElementList extends ItemList2 {
    public final int index;
    public final ItemValue element;

    public SingleElementList(int index, ItemValue element) {
        super();
        this.element = element;
        this.index = index;
    }

    @Override
    public Object get(int index) {
        // Any other index, including one out of range, yields null instead of throwing.
        return index == this.index ? this.element : null;
    }

    @Override
    public Iterator iterator() {
        // Iteration starts at position 0, whatever the stored index is.
        return new ElementIterator(0, this);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public void set(int index, ItemValue element) {
        throw new IllegalStateException();
    }
}
