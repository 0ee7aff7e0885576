/*
 * Iterable whose emptiness and iteration both come from the ItemList2 in backing, which must be
 * set before either is used.
 */
package app.core;

import java.util.Iterator;

public abstract class BackedIterable implements Iterable, CharRangeMarker {
    public ItemList2 backing;

    public final boolean isEmpty() {
        return backing.getSize() == 0;
    }

    @Override
    public final Iterator iterator() {
        return backing.iterator();
    }
}
