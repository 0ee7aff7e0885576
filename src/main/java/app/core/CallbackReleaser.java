/*
 * Clears a holder's callback when the lifecycle is destroyed; the weak reference avoids keeping
 * the holder alive, and a collected holder is skipped.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class CallbackReleaser implements LifecycleListener {
    public final WeakReference ref;

    public CallbackReleaser(CallbackHolder holder) {
        this.ref = new WeakReference(holder);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void resetCallback() {
        Object holder = this.ref.get();
        if (holder != null) {
            ((CallbackHolder) holder).callback = null;
        }
    }
}
