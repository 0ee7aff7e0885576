/*
 * Groups an activity host, a label resolver, a lock object, an active flag and listeners held
 * through a 16-slot WeakReference array, so listeners can be garbage-collected.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class ObserverRegistry2 {
    public final ActivityHost activity;
    public final LabelResolver callback;
    public final Object lock = new Object();
    public boolean active;
    public final ReferenceVector listeners = new ReferenceVector(new WeakReference[16]);

    public ObserverRegistry2(ActivityHost activityHost, LabelResolver labelResolver) {
        this.activity = activityHost;
        this.callback = labelResolver;
    }
}
