/*
 * Base for lists that makeImmutable switches to read-only by clearing the flag, after which add,
 * addAll, clear, remove, removeAll and retainAll throw UnsupportedOperationException. Subclasses
 * supply storage through get, size and remove(int), and equals and hashCode follow the List
 * contract using those.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutabilityAwareList extends AbstractList implements ProtoList {
    public boolean mutable = true;

    @Override
    public final boolean isMutable() {
        return this.mutable;
    }

    @Override
    public boolean add(Object obj) {
        checkMutable();
        return super.add(obj);
    }

    @Override
    public boolean addAll(Collection collection) {
        checkMutable();
        return super.addAll(collection);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        if (obj instanceof RandomAccess) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared index by index with equals; a null element in this
            // list throws NullPointerException.
            for (int index = 0; index < size; index++) {
                if (!get(index).equals(list.get(index))) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Same recurrence as List.hashCode: for [1, 2] the hash runs 1, 32, 994. Null elements
            // throw here.
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public abstract Object remove(int index);

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        // Finds the first equal element and removes it through the subclass's remove(int); returns
        // false, changing nothing, when no element matches.
        int index = indexOf(obj);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        checkMutable();
        return super.addAll(index, collection);
    }
}
