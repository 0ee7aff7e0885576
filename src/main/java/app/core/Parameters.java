/*
 * Wraps a map of parameters and compares equal to another instance holding an equal map. Iteration
 * turns each key into a ValuePair with a null value.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class Parameters implements Iterable, CharRangeMarker {

    /**
     * Shared instance over an empty map.
     */
    public static final Parameters EMPTY = new Parameters(EmptyParameterMap.INSTANCE);

    public final Map entries;

    public Parameters(Map map) {
        this.entries = map;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Parameters) && Intrinsics.areEqual(this.entries, ((Parameters) obj).entries));
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Map map = this.entries;
        // The pairs are copied into a list first, so the returned iterator does not see later
        // changes to the map.
        ArrayList arrayList = new ArrayList<>(map.size());
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList.iterator();
            }
            Map.Entry entry = (Map.Entry) it.next();
            String str2 = (String) entry.getKey();
            // Only entries without a value are supported
            if (entry.getValue() != null) {
                throw new ClassCastException();
            }
            // Example: a map holding "a" mapped to null yields one pair ("a", null); each key must
            // be a String or the cast throws.
            arrayList.add(new ValuePair(str2, null));
        }
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }
}
