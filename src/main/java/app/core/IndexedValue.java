/*
 * Immutable pair of an int position and any value, with value-based equality, hashing and a
 * readable toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;
    
    public IndexedValue(final int index, final Object value) {
        this.index = index;
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexedValue)) {
            return false;
        }
        final IndexedValue indexedValue = (IndexedValue)o;
        // Values are compared with Intrinsics.areEqual, so two null values count as equal.
        return this.index == indexedValue.index && Intrinsics.areEqual(this.value, indexedValue.value);
    }
    
    @Override
    public final int hashCode() {
        final int index = this.index;
        final Object value = this.value;
        int hashCode;
        if (value == null) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        // A null value hashes as 0, so index 2 with a null value gives 2 * 31 + 0 = 62.
        return index * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        // Produces text such as IndexedValue(index=2, value=null).
        final StringBuilder sb = new StringBuilder("IndexedValue(index=");
        sb.append(this.index);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
