/*
 * Pairs an ObserverOwner with two HashSets, listeners and pending, created empty for each
 * instance.
 */
package app.core;

import java.util.HashSet;

public final class ObserverRegistry3 {
    public final HashSet listeners;
    public final ObserverOwner owner;
    public final HashSet pending;

    public ObserverRegistry3(ObserverOwner observerOwner) {
        this.owner = observerOwner;
        this.listeners = new HashSet();
        this.pending = new HashSet();
    }
}
