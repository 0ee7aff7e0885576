/*
 * Gives a live view of a BackingHashMap. It acts as the entry set when invalidateCache is 0 and as
 * the key set for any other value. Every method switches on that field. Lookups, removals, size
 * and clear go directly to the map, so changes through the view change the map. add throws
 * UnsupportedOperationException in both modes.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends ViewBase {
    /**
     * 0 selects entry mode, and any other value selects key mode.
     */
    public final int invalidateCache;
    public final BackingHashMap map;

    public MapViewCollection(int i, BackingHashMap backingHashMap) {
        super();
        this.invalidateCache = i;
        this.map = backingHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.invalidateCache) {
            case 0:
                Map.Entry elementAggregator = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.invalidateCache) {
            case 0:
                // Both modes clear the whole backing map.
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object element) {
        BackingHashMap backingHashMap;
        switch (this.invalidateCache) {
            case 0:
                // In entry mode, only a Map.Entry can match, and anything else returns false. The
                // key must map to an equal value. For a null value the key must also be present,
                // so a missing key and a key mapped to null give different answers.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    if (element instanceof Map.Entry) {
                        Object key = entry.getKey();
                        backingHashMap = this.map;
                        Object obj = backingHashMap.get(key);
                        if (obj != null) {
                            return obj.equals(entry.getValue());
                        }
                        return entry.getValue() == null && backingHashMap.containsKey(entry.getKey());
                    }
                }
                return false;
            default:
                // Key mode is a plain key lookup.
                return this.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.invalidateCache) {
            case 0:
                BackingHashMap backingHashMap = this.map;
                // Entry mode iterates the map's entries.
                return new MapEntryIterator(backingHashMap);
            default:
                // Key mode builds eight fresh ArrayMapIterator(1) objects and hands them, together
                // with the map, to the key iterator.
                ArrayIteratorBase[] arrayIteratorBaseArr = new ArrayIteratorBase[8];
                for (int i = 0; i < 8; i++) {
                    arrayIteratorBaseArr[i] = new ArrayMapIterator(1);
                }
                return new MapKeyIterator(this.map, arrayIteratorBaseArr);
        }
    }

    @Override
    public final int size() {
        BackingHashMap backingHashMap;
        switch (this.invalidateCache) {
            case 0:
                backingHashMap = this.map;
                backingHashMap.getClass();
                // Both modes return the map's size field. getClass serves only as a null check on
                // the map.
                return backingHashMap.size;
            default:
                backingHashMap = this.map;
                backingHashMap.getClass();
                return backingHashMap.size;
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.invalidateCache) {
            case 0:
                BackingHashMap backingHashMap;
                // In entry mode, a non-entry argument removes nothing and returns false.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    if (element instanceof Map.Entry) {
                        backingHashMap = this.map;
                        // The two-argument remove passes both the key and the value, so the
                        // entry's value must match as well as its key.
                        return backingHashMap.remove(entry.getKey(), entry.getValue());
                    }
                }
                return false;
            default:
                BackingHashMap map = this.map;
                // containsKey is checked first so the method can report whether a key was removed,
                // including a key mapped to null.
                if (map.containsKey(element)) {
                    map.remove(element);
                    return true;
                }
                return false;
        }
    }
}
