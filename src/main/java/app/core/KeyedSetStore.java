/*
 * Keeps a set of Node2 entries for each BindingScope in one BackingMap. findMatching and add fetch
 * the scope's set through getOrPut with a ValueFactory. getAll reads the map directly and gives
 * wo0.k when the scope has nothing stored, so a read on its own adds no entry.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.LG2;
import app.core.iU;
import app.core.kU;
import app.core.wo0;
import app.core.yR0;

public final class KeyedSetStore implements ScopedStore {
    public final BackingMap store = new BackingMap();

    // Returns the first stored entry whose attributes match every entry of the filter map.
    @Override
    public final Object findMatching(BindingScope bindingScope, Map map, iU continuation) {
        ValueFactory valueFactory = new ValueFactory(16);
        Iterator it = ((Set) this.store.getOrPut(bindingScope, valueFactory)).iterator();
        Object obj;
        outer:
        while (it.hasNext()) {
            obj = it.next();
            Node2 selection = (Node2) obj;
            // An empty filter matches the first entry the iterator yields.
            if (map.isEmpty()) {
                return obj;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                // One attribute failing the yR0.n check against its filter value skips to the next
                // stored entry.
                if (!yR0.n(selection.attributes.get(str), str2)) {
                    continue outer;
                }
            }
            return obj;
        }
        // No match, or an empty set, yields null.
        return null;
    }

    @Override
    public final Object getAll(BindingScope bindingScope, kU continuation) {
        Set set = (Set) this.store.map.get(bindingScope);
        return set == null ? wo0.k : set;
    }

    @Override
    public final Object add(BindingScope bindingScope, Node2 selection, kU continuation) {
        ValueFactory valueFactory = new ValueFactory(17);
        Set setA = (Set) this.store.getOrPut(bindingScope, valueFactory);
        // Re-adding moves an already present entry to the end
        if (!setA.add(selection)) {
            setA.remove(selection);
            setA.add(selection);
        }
        return LG2.a;
    }
}
