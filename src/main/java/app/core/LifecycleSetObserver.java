package app.core;

public final class LifecycleSetObserver implements StateChangeObserver {
    public final NavBackStackEntry owner;
    public final boolean retainOnStart;
    public final ObservableList observers;

    public LifecycleSetObserver(NavBackStackEntry navBackStackEntry, ObservableList observableList, boolean z) {
        this.retainOnStart = z;
        this.observers = observableList;
        this.owner = navBackStackEntry;
    }

    @Override
    public final void onStateChanged(EventPayload eventPayload, LifecycleEvent lifecycleEvent) {
        // With retainOnStart set, the owner is added on every event; on ON_STOP it is removed
        // again in the same call.
        boolean add = this.retainOnStart;
        if (add && !this.observers.contains(this.owner)) {
            this.observers.add(this.owner);
        }
        // The contains check keeps the owner from being listed twice.
        if (lifecycleEvent == LifecycleEvent.ON_START && !this.observers.contains(this.owner)) {
            this.observers.add(this.owner);
        }
        if (lifecycleEvent == LifecycleEvent.ON_STOP) {
            this.observers.remove(this.owner);
        }
    }
}
