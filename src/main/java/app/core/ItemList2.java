/*
 * Abstract indexed, iterable container. Subclasses must supply get, set, size and iteration.
 */
package app.core;

import java.util.Iterator;

public abstract class ItemList2 implements Iterable, CharRangeMarker
{
    public abstract Object get(int index);

    public abstract void set(int index, ListItem value);

    public abstract int size();

    @Override
    public abstract Iterator iterator();
}
