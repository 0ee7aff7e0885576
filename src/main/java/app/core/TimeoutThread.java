/*
 * Thread with two behaviors chosen by constructor. The name-only constructor sets mode 0, which
 * repeatedly takes a timeout from zl.c under Dl's shared lock and calls timedOut on it after the
 * lock is released. The group constructor sets mode 1, which drops to the lowest priority and
 * parks until interrupted.
 */
package app.core;

import java.util.concurrent.locks.Lock;

import app.core.Dl;
import app.core.zl;

public final class TimeoutThread extends Thread {
    public final int mode;

    public TimeoutThread(String name) {
        super(name);
        this.mode = 0;
    }

    public TimeoutThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    // An InterruptedException is swallowed and the outer loop restarts, so
                    // interruption does not end mode 0; only the head check does.
                    try {
                        while (true) {
                            // The lock covers only zl.c and the head check, so timedOut runs
                            // without holding the shared lock.
                            Lock lock = Dl.access$getLock$cp();
                            lock.lock();
                            Dl timeout;
                            try {
                                timeout = zl.c();
                                // Getting the head back means nothing is left to watch: clear it and stop
                                if (timeout == Dl.access$getHead$cp()) {
                                    Dl.access$setHead$cp(null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }

                            // A null result means there was nothing to fire on this pass, so the
                            // loop asks again.
                            if (timeout != null) {
                                timeout.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            // Case 0 never falls into this branch, because its loops end only by return.
            default:
                // 19 is Android's lowest thread priority, THREAD_PRIORITY_LOWEST.
                android.os.Process.setThreadPriority(19);
                // Parks the thread until it is interrupted
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
        }
    }
}
