/*
 * Mutable map entry ordered by its Comparable key and tied to an owning jn2, whose c() runs on
 * every setValue. Equality and hashing follow the Map.Entry rules, so it also matches other entry
 * types with an equal key and value.
 */
package app.core;

import app.core.jn2;

public final class SortedMapEntry implements java.util.Map.Entry, Comparable<SortedMapEntry> {
    public Object entryValue;
    public final jn2 owner;
    public final Comparable sortKey;

    public SortedMapEntry(jn2 owner, Comparable sortKey, Object value) {
        this.owner = owner;
        this.sortKey = sortKey;
        this.entryValue = value;
    }

    @Override // java.lang.Comparable
    public int compareTo(SortedMapEntry sortedMapEntry) {
        // Only the key is compared, so equal keys give 0 whatever the values; a null sortKey
        // throws NullPointerException.
        return this.sortKey.compareTo(sortedMapEntry.sortKey);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof java.util.Map.Entry)) {
            return false;
        }
        java.util.Map.Entry entry = (java.util.Map.Entry) other;
        Comparable comparable = this.sortKey;
        if (comparable == null ? entry.getKey() == null : comparable.equals(entry.getKey())) {
            Object obj = this.entryValue;
            Object value = entry.getValue();
            if (obj == null ? value == null : obj.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public Object getKey() {
        return this.sortKey;
    }

    public Object getValue() {
        return this.entryValue;
    }

    public int hashCode() {
        Comparable comparable = this.sortKey;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.entryValue;
        // Key and value hashes are XORed, with null counted as 0, the same as in ReadOnlyMapEntry.
        return keyHash ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object newValue) {
        // owner.c() runs before the swap, so if it throws, the old value stays; otherwise the
        // previous value is returned.
        this.owner.c();
        Object oldValue = this.entryValue;
        this.entryValue = newValue;
        return oldValue;
    }

    public String toString() {
        return this.sortKey + "=" + this.entryValue;
    }
}
