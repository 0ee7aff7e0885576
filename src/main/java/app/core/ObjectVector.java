/*
 * Keeps objects in an array that grows on demand, where only the first size slots count as
 * contents. Every insertion calls ensureCapacity before shifting elements, and removals shift the
 * tail left and then null the freed slots, so slots past size hold no references. Equality goes
 * through RuntimeHelpers.valuesEqual, and asList hands out one cached list wrapper over this
 * store.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

// Growable array store; only the first size slots are in use.
public final class ObjectVector implements RandomAccess {
    /**
     * Its length is the capacity and may exceed size.
     */
    public Object[] elements;
    /**
     * Created by the first asList call and returned on every later one.
     */
    public ListViewWrapper listView;
    public int size;

    public ObjectVector(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }

    /**
     * Appends at index size, growing the array first when it is full.
     */
    public final void add(Object obj) {
        ensureCapacity(size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        objArr[i] = obj;
        this.size = i + 1;
    }

    public final List asList() {
        ListViewWrapper listViewWrapper = this.listView;
        if (listViewWrapper != null) {
            return listViewWrapper;
        }
        ListViewWrapper listViewWrapper2 = new ListViewWrapper(this);
        this.listView = listViewWrapper2;
        return listViewWrapper2;
    }

    public final void clear() {
        Object[] objArr = this.elements;
        // Nulls slots from the last used one down to 0 so no stale references remain; the capacity
        // is kept.
        for (int i = this.size - 1; -1 < i; i--) {
            objArr[i] = null;
        }
        this.size = 0;
    }

    /**
     * Scans from index 0 and stops at the first equal element; an empty store returns false
     * without reading the array.
     */
    public final boolean contains(Object obj) {
        int i = this.size - 1;
        if (i >= 0) {
            for (int i2 = 0; !RuntimeHelpers.valuesEqual(this.elements[i2], obj); i2++) {
                if (i2 == i) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    /**
     * Returns the first matching index or -1; for [a, b, a], indexOf(a) is 0.
     */
    public final int indexOf(Object obj) {
        int i = this.size;
        if (i <= 0) {
            return -1;
        }
        Object[] objArr = this.elements;
        int i2 = 0;
        while (!RuntimeHelpers.valuesEqual(obj, objArr[i2])) {
            i2++;
            if (i2 >= i) {
                return -1;
            }
        }
        return i2;
    }

    /**
     * Index i must lie in 0..size; unless it equals size, elements from i onward move one slot
     * right before obj is stored.
     */
    public final void insert(int i, Object obj) {
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i2 = this.size;
        if (i != i2) {
            ArrayHelpers.copyRange(i + 1, i, i2, objArr, objArr);
        }
        objArr[i] = obj;
        this.size++;
    }

    /**
     * Grows once for the whole list, moves the tail right by list.size(), then copies the list in
     * order; for size 3, i = 1 and two items, the old elements 1 and 2 end up at 3 and 4.
     */
    public final void insertAll(int i, List list) {
        if (list.isEmpty()) {
            return;
        }
        int i2 = this.size;
        ensureCapacity(list.size() + i2);
        Object[] objArr = this.elements;
        if (i != this.size) {
            ArrayHelpers.copyRange(list.size() + i, i, this.size, objArr, objArr);
        }
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            objArr[i + i3] = list.get(i3);
        }
        this.size = list.size() + this.size;
    }

    public final void insertAllFromList(int i, ObjectVector objectList) {
        if (objectList.isEmpty()) {
            return;
        }
        ensureCapacity(this.size + objectList.size);
        Object[] objArr = this.elements;
        int i2 = this.size;
        if (i != i2) {
            ArrayHelpers.copyRange(objectList.size + i, i, i2, objArr, objArr);
        }
        Object[] elements = objectList.elements;
        ArrayHelpers.copyRange(i, 0, objectList.size, elements, objArr);
        this.size = objectList.size + this.size;
    }

    /**
     * Returns false for an empty collection; the counter check guards the write index against
     * overflow, and the size added is collection.size(), so the collection must not change during
     * the call.
     */
    public final boolean insertAllFromCollection(int i, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int i2 = 0;
        int i3 = this.size;
        ensureCapacity(collection.size() + i3);
        Object[] objArr = this.elements;
        if (i != this.size) {
            ArrayHelpers.copyRange(collection.size() + i, i, this.size, objArr, objArr);
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int i4 = i2 + 1;
            if (i2 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            objArr[i2 + i] = next;
            i2 = i4;
        }
        this.size = collection.size() + this.size;
        return true;
    }

    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            removeAt(indexOf);
            return true;
        }
        return false;
    }

    /**
     * Index must be below size; later elements move left by one and the old last slot is set to
     * null.
     */
    public final Object removeAt(int i) {
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        if (i != this.size - 1) {
            ArrayHelpers.copyRange(i, i + 1, this.size, objArr, objArr);
        }
        this.size--;
        objArr[this.size] = null;
        return obj;
    }

    /**
     * Removes the half-open range [i, i2); an empty or reversed range does nothing. For size 6 and
     * [1, 3), elements 3 to 5 move to 1 to 3, slots 4 and 5 are nulled and size becomes 4.
     */
    public final void removeRange(int i, int i2) {
        if (i2 > i) {
            if (i2 < this.size) {
                Object[] objArr = this.elements;
                ArrayHelpers.copyRange(i, i2, this.size, objArr, objArr);
            }
            int i3 = this.size - (i2 - i);
            int i4 = this.size;
            int i5 = i4 - 1;
            if (i3 <= i5) {
                int i6 = i3;
                while (true) {
                    this.elements[i6] = null;
                    if (i6 == i5) {
                        break;
                    } else {
                        i6++;
                    }
                }
            }
            this.size = i3;
        }
    }

    /**
     * Sorts only the used slots, leaving the nulls past size in place.
     */
    public final void sort(Comparator comparator) {
        Arrays.sort(this.elements, 0, this.size, comparator);
    }

    /**
     * Grows to at least double the current length: a length-4 array needing 5 becomes 8, and
     * needing 20 becomes 20.
     */
    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        if (objArr.length < i) {
            Object[] copyOf = Arrays.copyOf(objArr, Math.max(i, objArr.length * 2));
            RuntimeHelpers.requireExpressionValue(copyOf, "copyOf(this, newSize)");
            this.elements = copyOf;
        }
    }
}
