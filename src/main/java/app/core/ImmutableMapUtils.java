/*
 * Static helpers that treat untyped objects as MapFieldLite, which carries a mutable flag. They
 * read and clear that flag, merge maps with copy-on-write, and hand out mutable copies of the
 * shared empty map.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapUtils {
    /**
     * Never returns normally: after checkValue runs on the argument, the method throws.
     */
    public static void throwUnsupported(Object obj) {
        StringUtils.checkValue(obj);
        throw null;
    }

    /**
     * Returns only when the second argument is null and the map has no entries; a non-null second
     * argument throws ClassCastException, and a non-empty map reads its first entry, then throws.
     */
    public static void requireEmptyMap(Object obj, Object obj2) {
        MapFieldLite mapField = (MapFieldLite) obj;
        if (obj2 != null) {
            throw new ClassCastException();
        }
        if (mapField.isEmpty()) {
            return;
        }
        Iterator it = mapField.entrySet().iterator();
        if (!it.hasNext()) {
            return;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw null;
    }

    public static boolean isImmutable(Object obj) {
        return !((MapFieldLite) obj).isMutable;
    }

    // Copies the target first when it is immutable, then merges the source into it.
    public static MapFieldLite mutableCopyPutAll(Object obj, Object obj2) {
        MapFieldLite mapField = (MapFieldLite) obj;
        AbstractMap abstractMap = (MapFieldLite) obj2;
        // An empty source returns the target as is, immutable or not, with no copy made.
        if (abstractMap.isEmpty()) {
            return mapField;
        }
        if (!mapField.isMutable) {
            mapField = mapField.mutableCopy();
        }
        mapField.ensureMutable();
        if (!abstractMap.isEmpty()) {
            mapField.putAll(abstractMap);
        }
        return mapField;
    }

    /**
     * Returns a copy, so callers can fill it without touching the shared empty instance.
     */
    public static MapFieldLite emptyMap() {
        return MapFieldLite.EMPTY_MAP_FIELD.mutableCopy();
    }

    /**
     * Only clears the flag; isImmutable reads it, and mutableCopyPutAll then copies before
     * writing.
     */
    public static void makeImmutable(Object obj) {
        ((MapFieldLite) obj).isMutable = false;
    }
}
