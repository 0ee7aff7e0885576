/*
 * Keeps a back-stack entry in a shared snapshot list while its lifecycle is started: it is added
 * on ON_START and removed on ON_STOP. With retainOnStart set, the entry is added on every event,
 * and ON_STOP still removes it because the removal runs last.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class LifecycleSetObserver implements LifecycleEventObserver {
    public final NavBackStackEntry owner;
    public final boolean retainOnStart;
    public final SnapshotStateList observers;

    public LifecycleSetObserver(NavBackStackEntry navBackStackEntry, SnapshotStateList observableList, boolean z) {
        this.retainOnStart = z;
        this.observers = observableList;
        this.owner = navBackStackEntry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner eventPayload, Lifecycle.Event lifecycleEvent) {
        boolean add = this.retainOnStart;
        // This runs before the event checks. On ON_STOP the removal below still follows, so the
        // entry ends up absent.
        if (add && !this.observers.contains(this.owner)) {
            this.observers.add(this.owner);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START && !this.observers.contains(this.owner)) {
            this.observers.add(this.owner);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            this.observers.remove(this.owner);
        }
    }
}
