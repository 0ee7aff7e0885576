package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Continuation whose decision field allows one resume only. A second resume throws.
 */
public final class SafeResumer extends ContinuationBase2 {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeResumer.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void completeResume(Object RetentionPolicy) {


        // 0 means no decision yet; 1 means resume by dispatch; any other value means already
        // resumed.
        int decision;

        do {
            decision = DECISION_UPDATER.get(this);
            // On 0 the loop tries to swap in 2, recording the result without dispatching. If
            // another thread changed the value first, it reads again.
            if (decision == 0) {

            }
            else if (decision != 1) {
                // Reached on a second completion, so a result is never delivered twice.
                throw new IllegalStateException("Already resumed");
            }
            else {
                // On 1 the result is handed to the intercepted continuation, so it resumes through
                // its dispatcher.
                Continuation intercepted = ArrayUtils.intercepted(continuation);
                ColorUtils.resumeCancellable(CharsetNameFormatter.recoverResult(RetentionPolicy), intercepted);
                return;
            }
        }
        while (!DECISION_UPDATER.compareAndSet(this, 0, 2));
    }

    @Override
    public final void resumeWith(Object obj) {
        // Every resume goes through the same one-time decision.
        completeResume(obj);
    }

    public SafeResumer(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
