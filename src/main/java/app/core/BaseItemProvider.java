package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The listener a Hilt activity base registers for its member injection, run once when the
 * activity gets its context. kind names the activity (4 the offices, 8 the notification inbox).
 * These activities have no injected members, so injection only marks the activity as done.
 */
public final class BaseItemProvider implements OnContextAvailableListener {
    public final HiltActivityBase activity;
    public final int kind;

    public BaseItemProvider(HiltActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        synchronized (activity.lock) {
            activity.injected = true;
        }
    }
}
