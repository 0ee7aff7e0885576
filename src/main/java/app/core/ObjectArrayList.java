package app.core;

import java.util.RandomAccess;

/**
 * Read-only random-access list backed by items. Its size is items.length.
 */
public final class ObjectArrayList extends AbstractImmutableList implements RandomAccess {
    public final ObjectItem[] items;
    public final int[] indexes;

    public ObjectArrayList(ObjectItem[] items, int[] indexes) {
        this.items = items;
        this.indexes = indexes;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-ObjectItem arguments return false or -1 before the typed call, so the cast never
        // throws.
        if (!(obj instanceof ObjectItem)) {
            return false;
        }
        return super.contains((ObjectItem) obj);
    }

    @Override
    public final Object get(int i) {
        return this.items[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ObjectItem)) {
            return -1;
        }
        return super.indexOf((ObjectItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ObjectItem)) {
            return -1;
        }
        return super.lastIndexOf((ObjectItem) obj);
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }
}
