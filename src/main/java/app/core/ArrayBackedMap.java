/*
 * Adapts rh2's array storage to java.util.Map. The Java 8 default methods (compute,
 * computeIfAbsent, computeIfPresent, merge, forEach, replaceAll) are delegated to the j$
 * desugaring library's default implementations, which work through this map's own get, put and
 * remove. The entry, key and value views are created on first request and cached, so later calls
 * return the same view object bound to this map. containsAllKeys and removeAllKeys apply rh2's
 * containsKey and remove to a whole collection.
 */
package app.core;

import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import app.core.Jj;
import app.core.rh2;
import app.core.uj;
import app.core.wj;
import app.core.yj;

public final class ArrayBackedMap extends rh2 implements Map, j$.util.Map {
    /**
     * The three view caches start null and are filled, one each, by entrySet, keySet and values.
     */
    public uj entrySetCache;
    public wj keySetCache;
    public yj valuesCache;

    public ArrayBackedMap(int i) {
        super(i);
    }

    /**
     * Calls c with the combined size first, so the copy fits without repeated growth. If this map
     * holds nothing yet, the source arrays are copied in bulk: i slots of k and i<<1 slots of l.
     * For example, 3 entries copy 3 and 6 slots, and then m is set to 3. Otherwise every entry is
     * inserted through put.
     */
    public ArrayBackedMap(rh2 simpleArrayMap) {
        super(0);
        int i = simpleArrayMap.m;
        c(this.m + i);
        if (this.m == 0) {
            // An empty source copies nothing and leaves m at 0.
            if (i > 0) {
                Jj.u0(0, 0, i, simpleArrayMap.k, this.k);
                Jj.v0(0, 0, i << 1, simpleArrayMap.l, this.l);
                this.m = i;
            }
            return;
        }
        for (int i2 = 0; i2 < i; i2++) {
            put(simpleArrayMap.g(i2), simpleArrayMap.j(i2));
        }
    }

    @Override // java.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override // java.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override // java.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        uj entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        uj entrySet2 = new uj(0, this);
        this.entrySetCache = entrySet2;
        return entrySet2;
    }

    @Override // java.util.Map
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    /**
     * Returns true for an empty collection and stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final Set keySet() {
        wj keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        wj keySet2 = new wj(this);
        this.keySetCache = keySet2;
        return keySet2;
    }

    /**
     * Detects a change by comparing m before and after, so it returns true when at least one key
     * was removed. Keys not in the map are ignored.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.m;
        for (Object obj : collection) {
            super.remove(obj);
        }
        return i != this.m;
    }

    @Override // java.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        // Reserves room for the case where every incoming key is new before inserting. Keys
        // already present are simply overwritten by put.
        c(map.size() + this.m);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    @Override // java.util.Map
    public final Collection values() {
        yj valuesCollection = this.valuesCache;
        if (valuesCollection != null) {
            return valuesCollection;
        }
        yj valuesCollection2 = new yj(this);
        this.valuesCache = valuesCollection2;
        return valuesCollection2;
    }
}
