/*
 * Tracks activity resumes for the whole process and feeds events to a LifecycleStateHolder exposed
 * through lifecycle(). activityResumed counts resumes; the first move of the count from 0 to 1
 * sends ON_RESUME, and every later one cancels a pending stopRunnable on the handler. handler must
 * be set before a later 0 to 1 move happens.
 */
package app.core;

import android.os.Handler;

/**
 * Process-wide singleton. Only the move of resumedCount from 0 to 1 takes effect.
 */
public final class ProcessLifecycle implements EventPayload {
    public static final ProcessLifecycle INSTANCE;
    /**
     * Incremented by activityResumed; only the call that brings it to 1 acts.
     */
    public int resumedCount;
    public int startedCount;
    /**
     * Must be non-null by the second 0 to 1 move of resumedCount, or activityResumed fails its
     * null check.
     */
    public Handler handler;
    /**
     * True until the first 0 to 1 move of resumedCount sends ON_RESUME.
     */
    public boolean firstResume;
    public boolean stopPending;
    public final LifecycleStateHolder lifecycleRegistry;
    /**
     * Removed from handler by activityResumed on every 0 to 1 move after the first.
     */
    public final InitTask stopRunnable;
    public final InitListener initRunnable;

    static {
        INSTANCE = new ProcessLifecycle();
    }

    public ProcessLifecycle() {
        firstResume = true;
        stopPending = true;
        lifecycleRegistry = new LifecycleStateHolder(this);
        stopRunnable = new InitTask(16, this);
        initRunnable = new InitListener(16, this);
    }

    public final void activityResumed() {
        // With resumedCount at 2 before the call, the count becomes 3 and the method returns
        // without doing anything.
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i != 1) {
            return;
        }
        // The first resume sends ON_RESUME and clears firstResume; later 0 to 1 moves only cancel
        // stopRunnable.
        if (firstResume) {
            lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
            firstResume = false;
        } else {
            Handler handler = this.handler;
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(stopRunnable);
        }
    }

    @Override
    public final DataRepository lifecycle() {
        return lifecycleRegistry;
    }
}
