/*
 * Read-only collection of lj1 entries that wraps a List and serves both java.util.Collection and
 * the desugared j$.util.Collection. Reads go straight to the wrapped list, and every mutator
 * throws UnsupportedOperationException. Streams, spliterators and forEach come from the j$ default
 * helpers, and the java.util versions are converted through the j$ wrapper classes.
 */
package app.core;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

import app.core.ZW2;
import app.core.lj1;
import app.core.po0;
import app.core.xW0;
import app.core.yR0;

public final class ImmutableLocaleList implements java.util.Collection, xW0, j$.util.Collection {
    /**
     * Shared empty instance built over po0.k.
     */
    public static final ImmutableLocaleList EMPTY = new ImmutableLocaleList(po0.k);
    public final List list;
    public final int size;

    public ImmutableLocaleList(List list) {
        // The list reference is kept as given, and its size is read only once, here; size() keeps
        // returning that count even if the list later changes.
        this.list = list;
        this.size = list.size();
    }

    @Override
    public boolean add(Object localeEntry) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object obj) {
        // Anything that is not an lj1, including null, returns false without consulting the list.
        return obj instanceof lj1 && this.list.contains((lj1) obj);
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Unlike contains, this applies no element type check; the argument goes straight to the
        // list.
        return this.list.containsAll(elements);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImmutableLocaleList)) {
            return false;
        }
        // The other object must also be an ImmutableLocaleList, so a plain List with the same
        // entries is not equal; yR0.n compares the two wrapped lists.
        return yR0.n(this.list, ((ImmutableLocaleList) other).list);
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.list.iterator();
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    public lj1 first() {
        // List.get(0) throws IndexOutOfBoundsException on an empty list, so callers must check
        // isEmpty first.
        return (lj1) this.list.get(0);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeIf(Predicate filter) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(Collection$_CC.$default$spliterator(this));
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    // j$.util.Collection counterparts of the stream methods, served by the desugared defaults
    @Override
    public j$.util.stream.Stream desugaredParallelStream() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator desugaredSpliterator() {
        return Collection$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream desugaredStream() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Object[] toArray() {
        // Array conversion is handed to the ZW2 helpers, which receive this collection rather than
        // the wrapped list.
        return ZW2.p0(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return ZW2.r0(this, array);
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    public String toString() {
        // The result is the list's own toString wrapped in LocaleList(localeList=...).
        return "LocaleList(localeList=" + this.list + ")";
    }
}
