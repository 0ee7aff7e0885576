/*
 * Read-only random-access list over a ByteString array, sized by that array and indexed by
 * position; lookups delegate to the base list.
 */
package app.core;

import kotlin.collections.AbstractList;
import okio.ByteString;

import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractList implements RandomAccess {
    public final ByteString[] items;
    public final int[] indexes;

    /**
     * Both arrays are kept by reference, so later writes to them show through the list.
     */
    public ObjectArrayList(ByteString[] items, int[] indexes) {
        this.items = items;
        this.indexes = indexes;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-ByteString arguments return false or -1 before the typed call, so the cast never
        // throws.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // There is no bounds check here; an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException from the array access.
        return this.items[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    @Override
    public final int getSize() {
        // The size is the array length, so an empty array gives an empty list.
        return this.items.length;
    }
}
