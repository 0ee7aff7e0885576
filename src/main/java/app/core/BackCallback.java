/*
 * Base class for a back-navigation handler: subclasses must implement onBackPressed and may
 * override the start, progress and cancel hooks, which by default only null-check the event.
 * setEnabled stores the flag and then runs enabledChangedCallback if one is set, and cancelAll
 * calls cancel on every Cancellable held in cancellables.
 */
package app.core;

import androidx.activity.Cancellable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {
    /**
     * A CopyOnWriteArrayList lets cancelAll iterate over a snapshot while entries are added or
     * removed elsewhere, without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList cancellables;
    public boolean enabled;
    public Function0 enabledChangedCallback;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList();
    }

    public void onBackCancelled() {
    }

    public abstract void onBackPressed();

    public void onBackProgressed(BackGestureEvent backGestureEvent) {
        Intrinsics.checkNotNullParameter(backGestureEvent, "backEvent");
    }

    public void onBackStarted(BackGestureEvent backGestureEvent) {
        Intrinsics.checkNotNullParameter(backGestureEvent, "backEvent");
    }

    public final void cancelAll() {
        Iterator it = this.cancellables.iterator();
        while (it.hasNext()) {
            ((Cancellable) it.next()).cancel();
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The callback runs after the field is written, so it reads the new value; with no
        // callback set, only the flag changes.
        Function0 typedConstructor = this.enabledChangedCallback;
        if (typedConstructor != null) {
            typedConstructor.invoke();
        }
    }
}
