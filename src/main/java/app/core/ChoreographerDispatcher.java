/*
 * Coroutine dispatcher that queues runnables and runs them from a callback posted to a Handler
 * and, at most once, to a Choreographer frame. dispatch appends under lock and posts the callback
 * only when no drain is scheduled. drainTasks takes tasks one at a time under the same lock and
 * clears scheduled only after it sees the queue empty. A task dispatched during a drain is
 * therefore run by that drain rather than causing a second post. All queue and flag access goes
 * through lock.
 */
package app.core;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends CoroutineDispatcher2 {
    public static final LazyValue mainContext = LazyFactory.create(MainContextInitializer.INSTANCE);
    public static final DispatcherThreadLocal pool = new DispatcherThreadLocal(4);

    public final Choreographer choreographer;
    public final DispatchCallback frameCallback;
    public final FrameClock handlerCallback;
    public final Handler handler;
    public boolean scheduled; // guarded by lock
    public final Object lock = new Object();
    public final TaskDeque queue = new TaskDeque();
    public ArrayList pendingTasks = new ArrayList();
    public ArrayList nextTasks = new ArrayList();
    public boolean frameCallbackPosted = false; // guarded by lock

    // Runs queued tasks until the queue is found empty under the lock.
    public static final void drainTasks(ChoreographerDispatcher dispatcher) {
        boolean more;
        do {
            for (Runnable takeNextRunnable = dispatcher.takeNextRunnable(); takeNextRunnable != null; takeNextRunnable = dispatcher.takeNextRunnable()) {
                takeNextRunnable.run();
            }
            // Checking emptiness and clearing scheduled in one locked step means a dispatch can
            // never see scheduled still true after the loop has ended, which would leave its task
            // unrun.
            synchronized (dispatcher.lock) {
                if (!dispatcher.queue.isEmpty()) {
                    more = true;
                } else {
                    more = false;
                    dispatcher.scheduled = false;
                }
            }
        } while (more);
    }

    public final Runnable takeNextRunnable() {
        Runnable removeFirst;
        synchronized (this.lock) {
            TaskDeque tasks = this.queue;
            // Returns null on an empty queue instead of throwing, which is what ends the inner
            // loop of drainTasks.
            removeFirst = (Runnable) (tasks.isEmpty() ? null : tasks.removeFirst());
        }
        return removeFirst;
    }

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.frameCallback = new DispatchCallback(this);
        this.handlerCallback = new FrameClock(choreographer, this);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        synchronized (this.lock) {
            this.queue.addLast(runnable);
            if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.frameCallback);
                // Nothing in this class clears frameCallbackPosted, so after the first schedule
                // later schedules post only to the handler.
                if (!this.frameCallbackPosted) {
                    this.frameCallbackPosted = true;
                    this.choreographer.postFrameCallback(this.frameCallback);
                }
            }
        }
    }
}
