/*
 * Manages list-valued fields of a message, read and written at raw offsets through UnsafeAccess.
 * mutableListFor replaces an empty or read-only list in the field with a writable one, stores it
 * back and returns it. makeImmutable either clears a protobuf list's mutable flag in place or
 * stores a read-only form. mergeField uses mutableListFor to append another message's list into
 * this one. Lazy string lists and protobuf lists with a mutable flag get their own copy types;
 * other lists become ArrayList or unmodifiable wrappers.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldCopier extends FieldCopier {
    /**
     * Runtime class of the desugared unmodifiable wrapper, so lists wrapped in makeImmutable can
     * be recognised later by isAssignableFrom.
     */
    public static final Class unmodifiableListClass = DesugarCollections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * extraCapacity sizes the new list: an empty field gets exactly that capacity, while a
     * read-only list gets its size plus extra, e.g. 3 elements with extra 10 give capacity 13.
     */
    public static List mutableListFor(int extraCapacity, long offset, Object message) {
        List list;
        List current = (List) UnsafeAccess.instance.getObject(offset, message);
        // An empty field is replaced even if it was writable, so the caller gets a fresh list that
        // is already stored in the message.
        if (current.isEmpty()) {
            if (current instanceof LazyStringList) {
                list = new LazyStringArrayList(extraCapacity);
            } else if ((current instanceof NonBoxingList) && (current instanceof MutableProtobufList)) {
                list = ((MutableProtobufList) current).mutableCopyWithCapacity(extraCapacity);
            } else {
                list = new ArrayList(extraCapacity);
            }
            UnsafeAccess.putObject(offset, message, list);
            return list;
        }
        Class cls = current.getClass();
        if (unmodifiableListClass.isAssignableFrom(cls)) {
            ArrayList arrayList = new ArrayList(current.size() + extraCapacity);
            arrayList.addAll(current);
            UnsafeAccess.putObject(offset, message, arrayList);
            return arrayList;
        } else if (current instanceof UnmodifiableLazyStringList) {
            LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(current.size() + extraCapacity);
            lazyStringArrayList.addAll((UnmodifiableLazyStringList) current);
            UnsafeAccess.putObject(offset, message, lazyStringArrayList);
            return lazyStringArrayList;
        } else if (!(current instanceof NonBoxingList) || !(current instanceof MutableProtobufList)) {
            return current;
        } else {
            MutableProtobufList protobufList = (MutableProtobufList) current;
            // A protobuf list whose mutable flag is still set is returned without copying.
            if (((AbstractList2) protobufList).mutable) {
                return current;
            }
            List mutableCopyWithCapacity = protobufList.mutableCopyWithCapacity(current.size() + extraCapacity);
            UnsafeAccess.putObject(offset, message, mutableCopyWithCapacity);
            return mutableCopyWithCapacity;
        }
    }

    @Override
    public final List mutableList(long offset, Object message) {
        return mutableListFor(10, offset, message);
    }

    @Override
    public final void makeImmutable(long offset, Object message) {
        List unmodifiableList;
        List list = (List) UnsafeAccess.instance.getObject(offset, message);
        // Lazy string lists supply their own immutable form, which is stored back into the field.
        if (list instanceof LazyStringList) {
            unmodifiableList = ((LazyStringList) list).makeImmutable();
        } else {
            Class<?> cls = list.getClass();
            // A list already wrapped by this class is left as it is.
            if (unmodifiableListClass.isAssignableFrom(cls)) {
                return;
            }
            // Protobuf lists are frozen in place by clearing the flag, so nothing new is stored.
            if ((list instanceof NonBoxingList) && (list instanceof MutableProtobufList)) {
                AbstractList2 protobufList = (AbstractList2) (MutableProtobufList) list;
                if (protobufList.mutable) {
                    protobufList.mutable = false;
                }
                return;
            }
            unmodifiableList = DesugarCollections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(offset, message, unmodifiableList);
    }

    @Override
    public final void mergeField(long offset, Object message, Object other) {
        List list = (List) UnsafeAccess.instance.getObject(offset, other);
        // The target list is sized by the other message's list size.
        List mutableListFor = mutableListFor(list.size(), offset, message);
        int size = mutableListFor.size();
        int otherSize = list.size();
        // Elements are appended only when both lists are non-empty.
        if (size > 0 && otherSize > 0) {
            mutableListFor.addAll(list);
        }
        // If this message's list was empty, the field is set to the other message's list object
        // itself, so both messages then hold the same list.
        if (size > 0) {
            list = mutableListFor;
        }
        UnsafeAccess.putObject(offset, message, list);
    }
}
