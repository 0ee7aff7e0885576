/*
 * Walks the entries of a SmallArrayMap (kind 0) or an ArrayHashMap (any other kind); both keep an
 * entries list and a hashMap. One index counts through the list. Once it passes the end, next and
 * remove go to an iterator over the hashMap's entry set, which is created on first need. remove
 * works on whichever source the last next call came from, and it checks that the map is mutable
 * first.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

// Iterates the sorted entry list first, then the overflow map
public final class MapEntryIterator implements Iterator {
    public final int kind;
    public final AbstractMap map;
    public int index;
    public boolean canRemove;
    public Iterator delegate;

    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        // Starts at -1 so that the first next call moves to index 0.
        this.index = -1;
    }

    public final Iterator delegateIterator() {
        switch (this.kind) {
            case 0: {
                if (this.delegate == null) {
                    // Created once and cached, so hasNext and next share the same position in the
                    // hashMap.
                    this.delegate = ((SmallArrayMap) this.map).hashMap.entrySet().iterator();
                }
                return this.delegate;
            }
            default: {
                if (this.delegate == null) {
                    this.delegate = ((ArrayHashMap) this.map).hashMap.entrySet().iterator();
                }
                return this.delegate;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return this.index + 1 < ((SmallArrayMap) this.map).entries.size() || delegateIterator().hasNext();
            }
            default: {
                if (this.index + 1 < ((ArrayHashMap) this.map).entries.size()) {
                    return true;
                }
                // For an ArrayHashMap, an empty hashMap answers false without creating the
                // delegate iterator.
                if (((ArrayHashMap) this.map).hashMap.isEmpty()) {
                    return false;
                }
                return delegateIterator().hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                this.canRemove = true;
                // index keeps growing even while entries come from the hashMap.
                this.index++;
                if (this.index < ((SmallArrayMap) this.map).entries.size()) {
                    return (Map.Entry) ((SmallArrayMap) this.map).entries.get(this.index);
                }
                return (Map.Entry) delegateIterator().next();
            }
            default: {
                this.canRemove = true;
                this.index++;
                if (this.index < ((ArrayHashMap) this.map).entries.size()) {
                    return (Map.Entry) ((ArrayHashMap) this.map).entries.get(this.index);
                }
                return (Map.Entry) delegateIterator().next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                // canRemove is set by each next call and cleared here, so a second remove without
                // a next in between throws IllegalStateException.
                if (this.canRemove) {
                    this.canRemove = false;
                    SmallArrayMap smallMap = (SmallArrayMap) this.map;
                    smallMap.checkMutable();
                    if (this.index < smallMap.entries.size()) {
                        // The post-decrement removes the current element and steps back, so the
                        // next call lands on the element that slid into its place. Example: with 3
                        // entries and index 1 after two next calls, removal leaves index 0, and
                        // next then reads position 1, which is the former third entry.
                        smallMap.removeEntryAt(this.index--);
                        return;
                    }
                    delegateIterator().remove();
                    return;
                }
                throw new IllegalStateException("remove() was called before next()");
            }
            default: {
                if (this.canRemove) {
                    this.canRemove = false;
                    ArrayHashMap hashMap = (ArrayHashMap) this.map;
                    hashMap.checkMutable();
                    if (this.index < hashMap.entries.size()) {
                        hashMap.removeEntryAt(this.index--);
                        return;
                    }
                    delegateIterator().remove();
                    return;
                }
                throw new IllegalStateException("remove() was called before next()");
            }
        }
    }
}
