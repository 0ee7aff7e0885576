/*
 * Base for read-only iterators over part of an Object array: reset aims it at an array, an
 * exclusive end and a start position, and hasNext checks that position is below end. Subclasses
 * supply next.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator<Object>, KMappedMarker {
    public int end;
    public int position;
    public Object[] items;

    /**
     * end and position start at 0, so hasNext is false until reset is called.
     */
    public ArrayIteratorBase() {
        super();
        this.items = TrieNode.Companion.getEMPTY$runtime_release().getBuffer$runtime_release();
    }

    public final void reset(final Object[] items, final int end, final int position) {
        this.items = items;
        this.end = end;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
