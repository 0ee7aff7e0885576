/*
 * Immutable key and value pair for any place that expects a Map.Entry; equality and hashing follow
 * the Map.Entry rules, and setValue always throws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public class ReadOnlyMapEntry implements java.util.Map.Entry, KMappedMarker {
    public final Object key;
    public final Object value;

    public ReadOnlyMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof java.util.Map.Entry)) {
            other = null;
        }
        java.util.Map.Entry entry = (java.util.Map.Entry) other;
        // Any Map.Entry with an equal key and value matches, compared null-safely; non-entries and
        // null give false.
        return entry != null && Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    public final Object getKey() {
        return this.key;
    }

    /**
     * This is not final, and equals, hashCode and toString read the value through it, so an
     * override changes them too.
     */
    public Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Object obj = this.key;
        int valueHash = 0;
        int keyHash = obj != null ? obj.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Null parts count as 0: key "a" (hash 97) with a null value gives 97.
        return keyHash ^ valueHash;
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
