/*
 * Coroutine scope that resumes its caller only as a shared decision flag allows. afterCompletion
 * delegates to afterResume, which reads the atomic _decision$volatile field through
 * DECISION_UPDATER. State 0 is moved to 2 without resuming, state 1 resumes the intercepted
 * continuation, and any other state throws.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SafeResumer extends ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeResumer.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void afterResume(Object RetentionPolicy) {


        int decision;

        // The loop retries when compareAndSet from 0 to 2 fails because another thread changed the
        // flag between the read and the write. A retry that then reads 1 resumes instead.
        do {
            decision = DECISION_UPDATER.get(this);
            if (decision == 0) {

            }
            else if (decision != 1) {
                throw new IllegalStateException("Already resumed");
            }
            else {
                // uCont is inherited from ScopeCoroutine. recoverResult turns the completion value
                // into a result for it, and resumption goes through its interceptor.
                Continuation intercepted = IntrinsicsKt.intercepted(uCont);
                DispatchedContinuationKt.resumeCancellableWith(intercepted, CompletionStateKt.recoverResult(RetentionPolicy, uCont));
                return;
            }
        }
        while (!DECISION_UPDATER.compareAndSet(this, 0, 2));
    }

    @Override
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    public SafeResumer(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
