/*
 * Holds name-to-value-list pairs with case-insensitive names. The constructor copies each input
 * list into a new ArrayList stored in a CaseInsensitiveMap, so later changes to the caller's map
 * or lists do not show through. Lookups, names, entries and forEach then all read that one backing
 * map, and the name and entry views are wrapped as unmodifiable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValues;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable multi-map of names to value lists; caseInsensitiveName is always true, which equals and
 * hashCode rely on.
 */
public abstract class MultiValueMap implements StringValues {
    /**
     * Backing CaseInsensitiveMap built by the constructor; every other method reads from it.
     */
    public final Map map;

    public MultiValueMap(Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(map, "values");
        // Names differing only in case collapse to one key: if the input holds both Accept and
        // accept, the entry that comes later in iteration order overwrites the earlier one.
        Map map2 = new CaseInsensitiveMap();
        for (Map.Entry entry : map.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            int count = 0;
            // Each list is copied element by element, so an empty input list is kept as an empty
            // list under its name rather than dropped.
            int size = list.size();
            ArrayList arrayList = new ArrayList(size);
            int i = 0;
            while (count < size) {
                arrayList.add((String) list.get(i));
                count++;
                i++;
            }
            map2.put(str, arrayList);
        }
        this.map = map2;
    }

    @Override // app.core.RequestBuilder
    public final boolean contains(String str) {
        // True for any stored name, even one mapped to an empty list; the lookup ignores case.
        return ((List) this.map.get(str)) != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any StringValues implementation with the same caseInsensitiveName flag and the same
        // entries, not just to this class.
        if (!(obj instanceof StringValues)) {
            return false;
        }
        StringValues requestBuilder = (StringValues) obj;
        // A case-sensitive StringValues holding identical entries is still unequal.
        if (getCaseInsensitiveName() != requestBuilder.getCaseInsensitiveName()) {
            return false;
        }
        // Set equality, so entry order does not affect the result.
        return entries().equals(requestBuilder.entries());
    }

    /**
     * Adds the constant term for caseInsensitiveName, which is always true: 31 * 31 * 1231 = 1182991. This
     * keeps the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        // 31 * 31 * Boolean.hashCode(true)
        return entries().hashCode() + 1182991;
    }

    @Override // app.core.RequestBuilder
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // app.core.RequestBuilder
    public final Set<Map.Entry<String, List<String>>> entries() {
        Set setEntrySet = this.map.entrySet();
        Intrinsics.checkNotNullParameter(setEntrySet, "<this>");
        Set setUnmodifiableSet = Collections.unmodifiableSet(setEntrySet);
        Intrinsics.checkNotNullExpressionValue(setUnmodifiableSet, "unmodifiableSet(...)");
        return setUnmodifiableSet;
    }

    @Override // app.core.RequestBuilder
    public final void forEach(Function2 callback) {
        // Visits entries in the backing map's iteration order and passes the stored lists
        // themselves to the callback.
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            callback.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    @Override // app.core.RequestBuilder
    public final List<String> getAll(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // Returns null for an unknown name; a known name returns the stored list, not a new copy.
        return (List) this.map.get(str);
    }

    @Override // app.core.RequestBuilder
    public final boolean getCaseInsensitiveName() {
        return true;
    }

    @Override // app.core.RequestBuilder
    public final Set<String> names() {
        Set setKeySet = this.map.keySet();
        Intrinsics.checkNotNullParameter(setKeySet, "<this>");
        Set setUnmodifiableSet = Collections.unmodifiableSet(setKeySet);
        Intrinsics.checkNotNullExpressionValue(setUnmodifiableSet, "unmodifiableSet(...)");
        return setUnmodifiableSet;
    }

    @Override // app.core.RequestBuilder
    public final String get(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // An unknown name yields null without calling firstOrNull.
        List list = (List) this.map.get(str);
        if (list != null) {
            // An empty list under a known name also yields null: with {x=[]}, get("x") is null
            // while contains("x") is true.
            return (String) CollectionsKt.firstOrNull(list);
        }
        return null;
    }
}
