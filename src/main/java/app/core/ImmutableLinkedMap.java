/*
 * An insertion-ordered map that is frozen by clearing its mutable flag, after which clear, put,
 * putAll and remove throw UnsupportedOperationException. equals and hashCode compare byte-array
 * values by content, and hashCodeOf keeps the hash in line with that; EMPTY_MUTABLE is an instance
 * frozen in the static block.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY_MUTABLE;
    public boolean mutable;

    static {
        ImmutableLinkedMap instance = new ImmutableLinkedMap();
        EMPTY_MUTABLE = instance;
        instance.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays hash by content: the hash starts at the length, then becomes hash*31 plus each
     * byte, and a result of 0 is mapped to 1; for example, {1, 2} goes 2, 63, 1955. Other objects
     * use their own hashCode, so a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = InternalDefaults.CHARSET;
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            return hash == 0 ? 1 : hash;
        }
        // NumberedEnum values always throw here.
        if (obj instanceof NumberedEnum) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to a Map of the same size that holds every key of this map with an equal
        // value; a pair of byte arrays compares by content, anything else by equals.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() == map.size()) {
                for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object other = map.get(entry.getKey());
                    if (value instanceof byte[] && other instanceof byte[]) {
                        if (!Arrays.equals((byte[]) value, (byte[]) other)) {
                            return false;
                        }
                    } else {
                        if (!value.equals(other)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // A sum of per-entry terms does not depend on insertion order, which matches equals.
            hash += hashCodeOf(entry.getValue()) ^ hashCodeOf(entry.getKey());
        }
        return hash;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = InternalDefaults.CHARSET;
        // getClass throws NullPointerException for a null key or value before anything is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every pair is null-checked before super.putAll runs, so one null leaves this map
        // unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = InternalDefaults.CHARSET;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
        this.mutable = true;
    }
}
