package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.core.DT0;

public final class InterruptibleJob extends DT0 {
    public final Thread ownerThread = Thread.currentThread();
    public CancelHandle completion;
    private volatile int _state$volatile;
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleJob.class, "_state$volatile");

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final void l(Throwable cause) {
        int state;
        AtomicIntegerFieldUpdater local;
        do {
            local = STATE_UPDATER;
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
            if (local.compareAndSet(this, state, 1)) {
                CancelHandle local2 = this.completion;
                if (local2 != null) {
                    local2.a();
                }
                return;
            }
        }
    }
}
