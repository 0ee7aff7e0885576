/*
 * Merges one list field of another message into the same field of a target message, reading and
 * writing the field directly by its memory offset.
 */
package app.core;

import java.util.List;

public final class ListFieldMerger extends SchemaBase {

    @Override
    public final void mergeList(ProtoMessage message, ProtoMessage other, long offset) {
        FieldList mutableListAt = (FieldList) UnsafeAccess.getObject(offset, message);
        List list = (FieldList) UnsafeAccess.getObject(offset, other);
        int size = mutableListAt.size();
        int size2 = list.size();
        // Example: 3 items here and 2 in other give a 5-item list; an immutable target list is
        // first replaced by a mutable copy with capacity 5, so the original is not changed in
        // place.
        if (size > 0 && size2 > 0) {
            if (mutableListAt.isMutable()) {
                mutableListAt.addAll(list);
            } else {
                mutableListAt = mutableListAt.mutableCopyWithCapacity(size + size2);
                mutableListAt.addAll(list);
            }
        }
        // If the target list was empty, the other message's list object itself is stored, so both
        // messages then share it; if only other is empty, the target keeps its own list.
        UnsafeAccess.putObject(offset, message, size > 0 ? mutableListAt : list);
    }

    @Override
    public final void makeImmutableListAt(long offset, Object message) {
        ((FieldList) UnsafeAccess.getObject(offset, message)).makeImmutable();
    }
}
