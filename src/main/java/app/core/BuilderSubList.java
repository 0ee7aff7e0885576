/*
 * Presents a window, given by offset and size, over an array owned by a root ListBuilder, and lets
 * callers read and change it as a List. Reads go straight to backingArray at offset plus the
 * index. A structural change is passed up the chain of parent views until the topmost one calls
 * the root's internal method, and each view on the way adjusts its own size. Indexes sent up that
 * chain are absolute array positions, not positions inside the view. Public calls check for
 * outside changes first, and mutating calls also check that the root is writable.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Mutable view of a sub-range of a root list builder's storage.
 */
public final class BuilderSubList extends AbstractMutableList implements RandomAccess, Serializable {
    /**
     * Re-read from the root after every insertion, because the root may replace its array when it
     * grows.
     */
    public Object[] backingArray;
    /**
     * Absolute start of this view in the root's array; a child view adds its own fromIndex to it.
     */
    public final int offset;
    public int size;
    /**
     * Null for a view made directly on the root; otherwise changes are routed through this parent
     * so that its size stays correct too.
     */
    public final BuilderSubList parent;
    public final ListBuilder root;

    public BuilderSubList(Object[] backing, int offset, int size, BuilderSubList parent, ListBuilder root) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        Intrinsics.checkNotNullParameter(root, "root");
        this.backingArray = backing;
        this.offset = offset;
        this.size = size;
        this.parent = parent;
        this.root = root;
        // Starts in step with the root, so checkForComodification passes until the list is changed
        // by some other route.
        this.modCount = ListBuilder.modCountOf(root);
    }

    // Exposes modCount to other classes.
    public static final int modCountOf(BuilderSubList builderSubList) {
        return builderSubList.modCount;
    }

    /**
     * i is an absolute array position and i2 the number of elements in collection; e.g. a view at
     * offset 2 with size 3 that appends two items calls this with i = 5 and i2 = 2, and ends with
     * size 5.
     */
    public final void insertAll(int i, Collection collection, int i2) {
        this.modCount++;
        ListBuilder root = this.root;
        BuilderSubList parent = this.parent;
        if (parent != null) {
            parent.insertAll(i, collection, i2);
        } else {
            ListBuilder empty = ListBuilder.EMPTY;
            root.addAllInternal(i, collection, i2);
        }
        // The root may have reallocated while growing, so the cached array is refreshed from it.
        this.backingArray = root.backingArray;
        this.size += i2;
    }

    /**
     * Single-element form of insertAll, with the same upward routing and array refresh.
     */
    public final void insertOne(int i, Object obj) {
        this.modCount++;
        ListBuilder root = this.root;
        BuilderSubList parent = this.parent;
        if (parent != null) {
            parent.insertOne(i, obj);
        } else {
            ListBuilder empty = ListBuilder.EMPTY;
            root.addAtInternal(i, obj);
        }
        this.backingArray = root.backingArray;
        this.size++;
    }

    /**
     * Throws when the root's modification count differs from this view's, meaning the list was
     * changed other than through this view.
     */
    public final void checkForComodification() {
        if (ListBuilder.modCountOf(this.root) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Every mutating method calls this first, so a root marked read-only rejects changes made
     * through any view.
     */
    public final void checkMutable() {
        if (this.root.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * i is an absolute position; the removed element is returned from the root back down the
     * chain.
     */
    public final Object removeAtRaw(int i) {
        this.modCount++;
        BuilderSubList parent = this.parent;
        Object removed;
        if (parent != null) {
            removed = parent.removeAtRaw(i);
        } else {
            ListBuilder empty = ListBuilder.EMPTY;
            removed = this.root.removeAtInternal(i);
        }
        this.size--;
        return removed;
    }

    /**
     * i is the absolute start and i2 a count, not an end index, which is why clear passes offset
     * and size; a zero count leaves modCount unchanged.
     */
    public final void removeRange(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        BuilderSubList parent = this.parent;
        if (parent != null) {
            parent.removeRange(i, i2);
        } else {
            ListBuilder empty = ListBuilder.EMPTY;
            this.root.removeRangeInternal(i, i2);
        }
        this.size -= i2;
    }

    /**
     * From the absolute range that starts at i and has length i2, removeAll passes z false and
     * retainAll passes z true; the count removed comes back down the chain and shrinks each view's
     * size.
     */
    public final int batchRemove(int i, int i2, Collection collection, boolean z) {
        BuilderSubList parent = this.parent;
        int removed;
        if (parent != null) {
            removed = parent.batchRemove(i, i2, collection, z);
        } else {
            ListBuilder empty = ListBuilder.EMPTY;
            removed = this.root.retainOrRemoveAllInternal(i, i2, collection, z);
        }
        if (removed > 0) {
            this.modCount++;
        }
        this.size -= removed;
        return removed;
    }

    @Override
    public final boolean add(Object obj) {
        checkMutable();
        checkForComodification();
        // Appending means inserting at the absolute position just past this view's last element.
        insertOne(this.offset + this.size, obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        checkMutable();
        checkForComodification();
        int size2 = collection.size();
        insertAll(this.offset + this.size, collection, size2);
        // Reports a change only when collection was non-empty, although insertAll bumps modCount
        // even for an empty one.
        return size2 > 0;
    }

    @Override
    public final void clear() {
        checkMutable();
        checkForComodification();
        removeRange(this.offset, this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        checkForComodification();
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            // Compares element by element with any List, over this view's slice of the array only.
            return Coroutines2.subarrayEquals(this.backingArray, this.offset, this.size, (List) obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        int i2 = this.size;
        // Bounds are checked against the view's size, not the array length; e.g. with offset 2 and
        // size 3, get(1) reads backingArray[3] and get(3) throws.
        if (i >= 0 && i < i2) {
            return this.backingArray[this.offset + i];
        }
        throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", i, i2));
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] array = this.backingArray;
        int i = this.size;
        int i2 = 1;
        // Same formula as List.hashCode: start at 1, then hash = 31 * hash + element hash, using 0
        // for null.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = array[this.offset + i3];
            i2 = (i2 * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i2;
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (Intrinsics.areEqual(this.backingArray[this.offset + i2], obj)) {
                // The returned index is relative to the view, not to the array.
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int i = this.size;
        // Scans backward from the last element, so the highest matching index is returned.
        while (true) {
            i--;
            if (i < 0) {
                return -1;
            }
            if (Intrinsics.areEqual(this.backingArray[this.offset + i], obj)) {
                return i;
            }
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int getSize() {
        checkForComodification();
        return this.size;
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        checkForComodification();
        // Only the first occurrence is removed; indexOf gives a relative index, which removeAt
        // turns back into an absolute one.
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            removeAt(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        checkMutable();
        checkForComodification();
        return batchRemove(this.offset, this.size, collection, false) > 0;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        checkMutable();
        checkForComodification();
        return batchRemove(this.offset, this.size, collection, true) > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkMutable();
        checkForComodification();
        int i2 = this.size;
        // Replacing an element is not a structural change, so modCount is left alone and no parent
        // is involved.
        if (i >= 0 && i < i2) {
            Object[] objArr = this.backingArray;
            int i3 = this.offset;
            Object obj2 = objArr[i3 + i];
            objArr[i3 + i] = obj;
            return obj2;
        }
        throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", i, i2));
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The child's offset is absolute: a view at offset 2 calling subList(1, 3) makes a child
        // at offset 3 with size 2, whose parent is this view.
        Coroutines2.checkRangeIndexes(fromIndex, toIndex, this.size);
        return new BuilderSubList(this.backingArray, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] array = this.backingArray;
        int i = this.size;
        int i2 = this.offset;
        return CollectionUtils.copyOfRange(array, i2, i + i2);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        checkForComodification();
        int length = array.length;
        int i = this.size;
        int i2 = this.offset;
        // An array that is too small is replaced by a new one of the same runtime type that holds
        // just the slice.
        if (length < i) {
            Object[] copyOfRange = Arrays.copyOfRange(this.backingArray, i2, i + i2, array.getClass());
            Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
            return copyOfRange;
        }
        CollectionUtils.copyInto(0, i2, i + i2, this.backingArray, array);
        int i3 = this.size;
        // When the given array has room to spare, the slot after the last copied element is set to
        // null, as the Collection.toArray contract asks.
        if (i3 < array.length) {
            array[i3] = null;
        }
        return array;
    }

    @Override
    public final String toString() {
        checkForComodification();
        return Coroutines2.subarrayToString(this.backingArray, this.offset, this.size, this);
    }

    @Override
    public final Object removeAt(int index) {
        checkMutable();
        checkForComodification();
        int i = this.size;
        if (index < 0 || index >= i) {
            throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", index, i));
        }
        return removeAtRaw(this.offset + index);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        int i2 = this.size;
        // An index equal to size is allowed and gives an iterator positioned after the last
        // element.
        if (i >= 0 && i <= i2) {
            return new SubListIterator(this, i);
        }
        throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", i, i2));
    }

    @Override
    public final void add(int i, Object obj) {
        checkMutable();
        checkForComodification();
        int i2 = this.size;
        // Inserting at index size is allowed and appends.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", i, i2));
        }
        insertOne(this.offset + i, obj);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        checkMutable();
        checkForComodification();
        int i2 = this.size;
        if (index < 0 || index > i2) {
            throw new IndexOutOfBoundsException(StringResolver.formatPair("index: ", ", size: ", index, i2));
        }
        int size2 = collection.size();
        insertAll(this.offset + index, collection, size2);
        return size2 > 0;
    }
}
