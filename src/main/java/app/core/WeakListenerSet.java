/*
 * Holds the ListenerOwner passed to its constructor, set once and never reassigned.
 */
package app.core;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakListenerSet {
    public final ListenerOwner owner;

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    public WeakListenerSet(ListenerOwner listenerOwner) {
        this.owner = listenerOwner;
    }
}
