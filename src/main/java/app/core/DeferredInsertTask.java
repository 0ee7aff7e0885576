/*
 * Deferred task holding a store, an item and a position; executing it schedules the item on the
 * store's scheduler one position past the captured index.
 */
package app.core;

public final class DeferredInsertTask implements GuardedTask {
    public final Serializer store;
    public final Request2 item;
    public final int index;

    public DeferredInsertTask(Serializer store, Request2 obj, int i) {
        this.store = store;
        this.item = obj;
        this.index = i;
    }

    @Override
    public final Object execute() {
        // Example: index 3 schedules at 4; the task's result is always null.
        this.store.scheduler.schedule(this.item, this.index + 1, false);
        return null;
    }
}
