/*
 * Lets a scheduled task be disposed through a coroutine DisposableHandle.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.DisposableHandle;

public final class ScheduledDisposable implements DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledDisposable(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void dispose() {
        // Passing false cancels only a run that has not started; a run already in progress is not
        // interrupted.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
