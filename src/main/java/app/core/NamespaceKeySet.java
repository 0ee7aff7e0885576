/*
 * Presents a Set view over one of two backing stores chosen by kind at construction: a
 * NamespaceMap seen either as entries or as QName keys, or a private BackingMap used as a plain
 * key set whose values are Unit.INSTANCE. Every Set method switches on kind and casts source to
 * the matching map type. NamespaceMap keeps parallel arrays of namespace strings and per-namespace
 * HashMaps keyed by local part, with count slots in use, plus a size counter that the mutating
 * methods here adjust by hand after each insert or removal. For kinds 0 and 1, size reads that
 * counter.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public final class NamespaceKeySet implements Set, ExtendedSet {
    // 0: entries of a NamespaceMap, 1: QName keys of a NamespaceMap, 2: keys of a BackingMap
    public final int kind;
    /**
     * A NamespaceMap for kinds 0 and 1 and a BackingMap for any other kind; every method casts it
     * according to kind, so the pairing set by the constructors must hold.
     */
    public final Object source;

    /**
     * kind should be 0 or 1 here; any other value routes calls to the default branches, which cast
     * source to BackingMap and so fail on a NamespaceMap.
     */
    public NamespaceKeySet(NamespaceMap namespaceMap, int kind) {
        this.kind = kind;
        this.source = namespaceMap;
    }

    /**
     * Builds its own empty BackingMap, so this set shares no state with anything else.
     */
    public NamespaceKeySet() {
        this.kind = 2;
        this.source = new BackingMap();
    }

    @Override
    public final boolean add(Object element) {
        boolean bl;
        switch (this.kind) {
            default: {
                // Null is rejected by the check before the map is touched; a key already present
                // returns false and leaves the map as it is.
                Intrinsics.checkNotNullParameter(element, "element");
                BackingMap backingMap = (BackingMap)this.source;
                if (backingMap.map.containsKey(element)) {
                    bl = false;
                    break;
                }
                // Unit.INSTANCE is only a placeholder value; membership is carried by the key
                // alone.
                backingMap.put(element, Unit.INSTANCE);
                bl = true;
                break;
            }
            case 1: {
                // A QName alone carries no value to store, so the key view only validates the
                // argument and then refuses the add.
                Intrinsics.checkNotNullParameter((QName)element, "element");
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.addEntry((Map.Entry)element);
            }
        }
        return bl;
    }

    @Override
    public final boolean addAll(Collection elements) {
        boolean bl;
        switch (this.kind) {
            default: {
                // Null collections are rejected before iteration.
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                // An empty collection returns false. Otherwise every element is offered, and the
                // result is true if at least one element was newly added.
                bl = false;
                if (((Collection)iterable).isEmpty()) break;
                for (Object element : iterable) {
                    if (!this.add(element)) continue;
                    bl = true;
                }
                break;
            }
            case 1: {
                // Same refusal as add for the key view, after checking the argument is non-null.
                Intrinsics.checkNotNullParameter(elements, "elements");
                throw new UnsupportedOperationException();
            }
            case 0: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                boolean success = false;
                for (Object element : elements) {
                    Map.Entry entry = (Map.Entry)element;
                    // every entry is added; success records whether any was new
                    if (this.addEntry(entry)) {
                        success = true;
                    }
                }
                return success;
            }
        }
        return bl;
    }

    @Override
    public final void clear() {
        // Every kind clears the underlying map itself, so the view and its map become empty
        // together.
        switch (this.kind) {
            default: {
                ((BackingMap)this.source).clear();
                break;
            }
            case 1: {
                ((NamespaceMap)this.source).clear();
                break;
            }
            case 0: {
                ((NamespaceMap)this.source).clear();
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        boolean bl;
        switch (this.kind) {
            default: {
                // Null is answered false without querying the map.
                bl = element == null ? false : ((BackingMap)this.source).map.containsKey(element);
                break;
            }
            case 1: {
                // Non-QName arguments answer false before the null check and cast.
                if (!(element instanceof QName)) {
                    return false;
                }
                Intrinsics.checkNotNullParameter((QName)element, "element");
                bl = ((NamespaceMap)this.source).containsKey((QName)element);
                break;
            }
            case 0: {
                // Non-entries answer false; an entry is contained when the map's value for its key
                // equals the entry's value under Intrinsics.areEqual.
                if (!AttivazioneWebMeetingContent.isMapEntry(element)) {
                    return false;
                }
                Intrinsics.checkNotNullParameter((Map.Entry)element, "element");
                bl = Intrinsics.areEqual(((NamespaceMap)this.source).get(((Map.Entry)element).getKey()), ((Map.Entry)element).getValue());
            }
        }
        return bl;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        boolean bl;
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                // Delegates to the key set's own containsAll.
                bl = ((BackingMap)this.source).keySet().containsAll(elements);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                bl = true;
                // An empty input answers true; otherwise the scan stops at the first element not
                // contained, and each element is cast to QName, so a non-QName element throws
                // instead of answering false.
                if (((Collection)iterable).isEmpty()) break;
                for (Object element : iterable) {
                    if (this.contains((QName)element)) continue;
                    bl = false;
                    break;
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                bl = true;
                // Unlike contains, this branch casts each element to Map.Entry without checking it
                // first, then compares the map's value for the key with the entry's value.
                if (((Collection)iterable).isEmpty()) break;
                for (Object element : iterable) {
                    Map.Entry<QName, Object> entry = (Map.Entry)element;
                    if (Intrinsics.areEqual(((NamespaceMap)this.source).get(entry.getKey()), entry.getValue())) continue;
                    bl = false;
                    break;
                }
                break;
            }
        }
        return bl;
    }

    @Override
    public final boolean isEmpty() {
        boolean bl;
        switch (this.kind) {
            default: {
                // The default kind checks the BackingMap's map, while kinds 0 and 1 ask
                // NamespaceMap.isEmpty rather than reading its size counter.
                bl = ((BackingMap)this.source).map.isEmpty();
                break;
            }
            case 1: {
                bl = ((NamespaceMap)this.source).isEmpty();
                break;
            }
            case 0: {
                bl = ((NamespaceMap)this.source).isEmpty();
            }
        }
        return bl;
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;
        switch (this.kind) {
            default: {
                // Kinds 1 and 0 both walk the NamespaceMap through a MappingIterator and differ
                // only in the mapper object passed to it.
                iterator = ((BackingMap)this.source).keySet().iterator();
                break;
            }
            case 1: {
                iterator = new MappingIterator((NamespaceMap)this.source, new KeyMapper(1));
                break;
            }
            case 0: {
                NamespaceMap namespaceMap = (NamespaceMap)this.source;
                iterator = new MappingIterator(namespaceMap, new EntryMapper(2, namespaceMap));
            }
        }
        return iterator;
    }

    /**
     * Shared by add and addAll for the entry view; the key is cast to QName. The size counter is
     * raised only when insert reports no previous value: adding a new key to an empty map makes
     * size 1 and returns true, while adding a key that is already present returns false and leaves
     * size at 1.
     */
    public boolean addEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        QName key = (QName)element.getKey();
        Object value = element.getValue();
        Object prev = ((NamespaceMap)this.source).insert(key, value);
        if (prev == null) {
            NamespaceMap namespaceMap = (NamespaceMap)this.source;
            namespaceMap.size = namespaceMap.size + 1;
            return true;
        }
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        boolean bl;
        switch (this.kind) {
            default: {
                // Null answers false; otherwise the result depends on whether the map's remove
                // returned a value, which is Unit.INSTANCE for any key present.
                bl = element != null && ((BackingMap)this.source).map.remove(element) != null;
                break;
            }
            case 1: {
                if (!(element instanceof QName)) {
                    return false;
                }
                Intrinsics.checkNotNullParameter((QName)element, "element");
                // A non-null previous value from NamespaceMap.remove marks a removal; the size
                // counter is not touched in this branch.
                bl = ((NamespaceMap)this.source).remove((QName)element) != null;
                break;
            }
            case 0: {
                if (!AttivazioneWebMeetingContent.isMapEntry(element)) {
                    return false;
                }
                Intrinsics.checkNotNullParameter((Map.Entry)element, "element");
                // The namespace URI must be non-null; the loop then scans the count slots for the
                // first one holding the same namespace string.
                String namespace = ((QName)((Map.Entry)element).getKey()).getNamespaceURI();
                Intrinsics.checkNotNull(namespace);
                NamespaceMap namespaceMap = (NamespaceMap)this.source;
                int idx = namespaceMap.count;
                for (int i = 0; i < idx; ++i) {
                    if (!Intrinsics.areEqual(namespaceMap.namespaces[i], namespace)) continue;
                    HashMap map = namespaceMap.maps[i];
                    Intrinsics.checkNotNull(map);
                    HashMap thisMap = map;
                    Set signature = thisMap.entrySet();
                    String string = ((QName)((Map.Entry)element).getKey()).getLocalPart();
                    Intrinsics.checkNotNullExpressionValue(string, "getLocalPart(...)");
                    // The pair built from the entry's value and local part is removed from that
                    // namespace's entry set, and only a successful removal lowers the size
                    // counter; if no slot matches the namespace, the result is false.
                    boolean bl2 = signature.remove(new KeyValuePair(((Map.Entry)element).getValue(), string));
                    if (!bl2) return false;
                    namespaceMap.size = namespaceMap.size - 1;
                    return true;
                }
                return false;
            }
        }
        return bl;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean bl;
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                bl = false;
                // Empty input returns false. Otherwise every element is removed, and the result is
                // true if at least one element was present.
                if (((Collection)iterable).isEmpty()) break;
                for (Object element : iterable) {
                    if (!this.remove(element)) continue;
                    bl = true;
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                boolean changed = false;
                for (Object element : elements) {
                    QName name = (QName)element;
                    // every name is removed; changed records whether any was present
                    if (this.remove(name)) {
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                // For each slot, the input is turned into a list through a sequence filtered and
                // mapped with objects built for that slot's namespace, and that list is removed
                // from the slot's entry set; the input is therefore walked once per slot.
                Intrinsics.checkNotNullParameter(elements, "elements");
                NamespaceMap namespaceMap = (NamespaceMap)this.source;
                int idx = namespaceMap.count;
                boolean dirtyFlag = false;
                int newCount = 0;
                for (int i = 0; i < idx; ++i) {
                    String namespace = namespaceMap.namespaces[i];
                    Intrinsics.checkNotNull(namespace);
                    Sequence sequence = CollectionUtils.asSequence(elements);
                    HeaderValue filter = new HeaderValue(namespace, 3);
                    List bigSet = SequenceUtils.toList(SequenceUtils.transform(new FilteredSequence(sequence, true, filter), new RouteLambda(3)));
                    HashMap map = namespaceMap.maps[i];
                    Intrinsics.checkNotNull(map);
                    HashMap thisMap = map;
                    thisMap.entrySet().removeAll(bigSet);
                    newCount += thisMap.size();
                }
                // Size is recounted as the sum of the slot sizes rather than decremented; for
                // example, a counter of 5 with slots totalling 3 afterwards sets size to 3 and
                // returns true.
                dirtyFlag = namespaceMap.size != newCount;
                namespaceMap.size = newCount;
                return dirtyFlag;
            }
        }
        return bl;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean bl;
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                // Keys to drop are gathered into a separate set first, so the BackingMap is not
                // changed while its key set is being iterated; removeAll then deletes them and
                // reports whether any went.
                Set toRemove = new LinkedHashSet();
                for (Object element : ((BackingMap)this.source).keySet()) {
                    if (elements.contains(element)) continue;
                    toRemove.add(element);
                }
                bl = this.removeAll(toRemove);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                // Input QNames are grouped by namespace URI into lists of local parts, keeping
                // first-seen order.
                Map destination = new LinkedHashMap();
                for (Object element : iterable) {
                    QName name = (QName)element;
                    Object key = name.getNamespaceURI();
                    Object value = destination.get(key);
                    if (value == null) {
                        ArrayList answer = new ArrayList();
                        destination.put(key, answer);
                        value = answer;
                    }
                    List list = (List)value;
                    list.add(name.getLocalPart());
                }
                Map groups = destination;
                NamespaceMap namespaceMap = (NamespaceMap)this.source;
                int idx = namespaceMap.count;
                boolean dirtyFlag = false;
                for (int i = 0; i < idx; ++i) {
                    List newSet = (List)groups.get(namespaceMap.namespaces[i]);
                    // Slots whose namespace does not appear in the input are skipped, so their
                    // keys are all kept.
                    if (newSet == null) continue;
                    HashMap map = namespaceMap.maps[i];
                    Intrinsics.checkNotNull(map);
                    HashMap hashMap = map;
                    int before = hashMap.size();
                    if (hashMap.keySet().retainAll((Collection)newSet)) {
                        // The counter drops by the number of keys removed from this slot; a slot
                        // with keys x, y and z retained against [x] goes from 3 to 1, so size
                        // falls by 2 and the result is true.
                        namespaceMap.size = namespaceMap.size - (before - hashMap.size());
                        dirtyFlag = true;
                    }
                }
                bl = dirtyFlag;
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(elements, "elements");
                Iterable iterable = elements;
                // Entries are grouped by namespace URI into pairs built from each entry's value
                // and local part; grouping order does not matter here because lookups go by
                // namespace.
                Map destination = new HashMap();
                for (Object element : iterable) {
                    Map.Entry entry = (Map.Entry)element;
                    Object key = ((QName)entry.getKey()).getNamespaceURI();
                    Object value = destination.get(key);
                    if (value == null) {
                        ArrayList answer = new ArrayList();
                        destination.put(key, answer);
                        value = answer;
                    }
                    List list = (List)value;
                    String localPart = ((QName)entry.getKey()).getLocalPart();
                    Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
                    KeyValuePair pair = new KeyValuePair(entry.getValue(), localPart);
                    list.add(pair);
                }
                Map groups = destination;
                NamespaceMap namespaceMap = (NamespaceMap)this.source;
                int idx = namespaceMap.count;
                boolean dirtyFlag = false;
                for (int i = 0; i < idx; ++i) {
                    List newSet = (List)groups.get(namespaceMap.namespaces[i]);
                    if (newSet == null) continue;
                    HashMap map = namespaceMap.maps[i];
                    Intrinsics.checkNotNull(map);
                    HashMap hashMap = map;
                    int before = hashMap.size();
                    // Retention runs on the slot's entry set against those pairs, with the counter
                    // lowered by the number removed as in the key view; slots for namespaces
                    // absent from the input are skipped.
                    if (hashMap.entrySet().retainAll((Collection)newSet)) {
                        namespaceMap.size = namespaceMap.size - (before - hashMap.size());
                        dirtyFlag = true;
                    }
                }
                bl = dirtyFlag;
            }
        }
        return bl;
    }

    @Override
    public final int size() {
        int n;
        switch (this.kind) {
            default: {
                // The default kind counts the BackingMap directly, while kinds 0 and 1 return the
                // NamespaceMap counter maintained by the mutators above rather than summing the
                // slots.
                n = ((BackingMap)this.source).map.size();
                break;
            }
            case 1: {
                n = ((NamespaceMap)this.source).size;
                break;
            }
            case 0: {
                n = ((NamespaceMap)this.source).size;
            }
        }
        return n;
    }

    @Override
    public final Object[] toArray() {
        Object[] objectArray;
        switch (this.kind) {
            default: {
                // All three kinds make the same call, so the switch does not change the result.
                objectArray = ArrayUtils.toArray(this);
                break;
            }
            case 1: {
                objectArray = ArrayUtils.toArray(this);
                break;
            }
            case 0: {
                objectArray = ArrayUtils.toArray(this);
            }
        }
        return objectArray;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Object[] objectArray;
        switch (this.kind) {
            default: {
                // The target array must be non-null in every kind before it is passed on.
                Intrinsics.checkNotNullParameter(array, "array");
                objectArray = ArrayUtils.toArray(this, array);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(array, "array");
                objectArray = ArrayUtils.toArray(this, array);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(array, "array");
                objectArray = ArrayUtils.toArray(this, array);
            }
        }
        return objectArray;
    }
}
