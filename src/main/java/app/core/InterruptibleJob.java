/*
 * Cancellation handler that interrupts the thread which created it, coordinated with resume
 * through an atomic int state. The states are 0 idle, 1 resumed, 2 interrupting and 3 interrupted.
 * invoke moves 0 to 2, interrupts the thread, then sets 3. resume moves 0 to 1 and disposes
 * completion, spins while the state is 2, and at 3 clears the interrupt flag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class InterruptibleJob extends JobNode {
    /**
     * Captured at construction; Thread.interrupted in resume clears this thread's flag only when
     * resume runs on this same thread.
     */
    public final Thread ownerThread = Thread.currentThread();
    public DisposableHandle completion;
    private volatile int _state$volatile;
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleJob.class, "_state$volatile");

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        int state;
        AtomicIntegerFieldUpdater local;
        do {
            local = STATE_UPDATER;
            // Only state 0 proceeds; states 1 to 3 return, so the owner thread is interrupted at
            // most once.
            state = local.get(this);
            switch (state) {
                case 0:
                    break;
                case 1:
                case 2:
                case 3:
                    return;
                default:
                    invalidState(state);
                    throw null;
            }
        } while (!local.compareAndSet(this, state, 2));
        this.ownerThread.interrupt();
        local.set(this, 3);
    }

    public final void resume() {
        while (true) {
            AtomicIntegerFieldUpdater local = STATE_UPDATER;
            int state = local.get(this);
            switch (state) {
                case 0:
                    break;
                case 2:
                    // Cancellation is in progress; wait until it completes.
                    continue;
                case 3:
                    Thread.interrupted();
                    return;
                default:
                    invalidState(state);
                    throw null;
            }
            // If invoke moves the state first, this CAS fails and the loop re-reads the state.
            if (local.compareAndSet(this, state, 1)) {
                DisposableHandle local2 = this.completion;
                if (local2 != null) {
                    local2.dispose();
                }
                return;
            }
        }
    }
}
