/*
 * Runs queued prefetch requests in the time left after frames of a view. schedulePrefetch queues a
 * request and posts this Runnable once; run executes requests from the queue head until a deadline
 * one frame interval after the last frame time, then asks the Choreographer for another frame
 * while work remains, and doFrame posts run again. Work runs only while remembered and while the
 * view's window is visible; onForgotten cancels both kinds of posted callback.
 */
package app.core;

import android.view.Choreographer;
import android.view.Display;
import android.view.View;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.collection.MutableVector;

public final class ViewFrameLoop implements PrefetchScheduler, RememberObserver, Runnable, Choreographer.FrameCallback {
    /**
     * Shared by all instances and set once, from the display of the first view constructed.
     */
    public static long frameIntervalNanos;
    public boolean scheduled;
    public boolean frameRequested;
    public long lastFrameTime;
    public final View view;
    public final MutableVector callbacks;
    public final Choreographer choreographer;

    public ViewFrameLoop(View view) {
        this.view = view;
        this.callbacks = new MutableVector(new PrefetchRequest[16], 0);
        Choreographer choreographer = Choreographer.getInstance();
        this.choreographer = choreographer;
        if (frameIntervalNanos == 0) {
            Display display = view.getDisplay();
            float rate = 60.0f;
            // Edit mode, a missing display or a rate below 30 fall back to 60; e.g. 90 Hz gives an
            // interval of 11111111 ns.
            float refreshRate = (view.isInEditMode() || display == null) ? 60.0f : display.getRefreshRate();
            if (refreshRate >= 30.0f) {
                rate = refreshRate;
            }
            frameIntervalNanos = (long) (1000000000 / rate);
        }
    }

    @Override
    public final void schedulePrefetch(PrefetchRequest frameTask) {
        this.callbacks.add(frameTask);
        // The scheduled flag keeps at most one post pending at a time.
        if (!this.scheduled) {
            this.scheduled = true;
            this.view.post(this);
        }
    }

    @Override
    public final void onRemembered() {
        this.frameRequested = true;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (this.frameRequested) {
            // Records the frame time so run can measure its deadline from it.
            this.lastFrameTime = frameTimeNanos;
            this.view.post(this);
        }
    }

    @Override
    public final void onForgotten() {
        this.frameRequested = false;
        this.view.removeCallbacks(this);
        this.choreographer.removeFrameCallback(this);
    }

    @Override
    public final void run() {
        MutableVector eventBeforeUpload = this.callbacks;
        // Window visibility 0 is View.VISIBLE; an empty queue, a forgotten observer or a hidden
        // window clears scheduled, so the next schedulePrefetch posts again.
        if (eventBeforeUpload.isEmpty() || !this.scheduled || !this.frameRequested || this.view.getWindowVisibility() != 0) {
            this.scheduled = false;
            return;
        }
        // The deadline is the last frame time plus one frame interval.
        AndroidPrefetchScheduler.PrefetchRequestScopeImpl frameTime = new AndroidPrefetchScheduler.PrefetchRequestScopeImpl(this.lastFrameTime + frameIntervalNanos);
        int pending = 0;
        // Drop finished tasks until one still needs work or the frame budget is used up
        while (eventBeforeUpload.isNotEmpty() && pending == 0) {
            // A request whose execute returns true, or any request once the budget is used up,
            // stays at the head for the next frame.
            if (frameTime.availableTimeNanos() > 0 && !((PrefetchRequest) eventBeforeUpload.getContent()[0]).execute(frameTime)) {
                eventBeforeUpload.removeAt(0);
                continue;
            }
            pending = 1;
        }
        if (pending != 0) {
            // Continues at the next frame through doFrame, which records the new frame time before
            // running again.
            this.choreographer.postFrameCallback(this);
        } else {
            this.scheduled = false;
        }
    }
}
