/*
 * Shared, stateless header collection with no entries. Lookups return null or false, both name
 * sets are EmptyEntrySet.INSTANCE, isEmpty returns true, and EMPTY is the instance to reuse.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements LocationRepository {
    public static final EmptyHeaders EMPTY = new EmptyHeaders();

    @Override
    public final String get(String name) {
        // values returns null for every name, so this call does not affect the result.
        values(name);
        return null;
    }

    @Override
    public final boolean contains(String name) {
        values(name);
        return false;
    }

    @Override
    public final Set names() {
        return EmptyEntrySet.INSTANCE;
    }

    @Override
    public final List values(String name) {
        return null;
    }

    @Override
    public final void forEach(SuspendFunction2 action) {
        KindHolder.forEachHeader(this, (EntryConsumer) action);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set headerNames() {
        return EmptyEntrySet.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Headers " + EmptyEntrySet.INSTANCE;
    }
}
