/*
 * Scope coroutine that keeps thread-context elements correct when the outer continuation resumes
 * without a dispatcher. If the caller has no CoroutineDispatcher, the constructor captures the
 * thread-context state and saves it in a per-thread slot. afterResume and
 * afterCompletionUndispatched restore that saved state before anything else runs. afterResume then
 * resumes the caller under the caller's own context, which it restores afterwards.
 */
package app.core;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ContextPreservingCoroutine extends ScopeCoroutine {
    /**
     * Set once something is saved, so restoreThreadContext can skip the ThreadLocal lookup until
     * then; volatile makes the flag visible across threads.
     */
    private volatile boolean threadLocalIsSet;
    /**
     * Holds, for each thread, the pair of context and previous thread state that must be restored.
     */
    public final ThreadLocal threadLocalContext = new ThreadLocal<>();

    public ContextPreservingCoroutine(Continuation continuation, CoroutineContext context) {
        // The marker element is added only when it is missing, so a context that already carries
        // it is passed through unchanged.
        super(context.get(ContextElementKey.INSTANCE) == null ? context.plus(ContextElementKey.INSTANCE) : context, continuation);
        // With a dispatcher in place, no thread state is captured here.
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // Applying the context and restoring it straight away yields the state token, and
            // saveThreadContext stores it for a later restore on this thread.
            Object objPrepareContext = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, objPrepareContext);
            saveThreadContext(context, objPrepareContext);
        }
    }

    @Override
    public final void afterResume(Object result) {
        // The state saved by the constructor is undone before the caller's context is installed
        // for its resumption.
        restoreThreadContext();
        // recoverResult adjusts an exceptional result for the continuation before it is passed on.
        Object objRecoverResult = CompletionStateKt.recoverResult(result, this.uCont);
        Continuation continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        UndispatchedCoroutine undispatchedCompletion = null;
        Object objPrepareContext = ThreadContextKt.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means the context changed no thread state, so there is no
        // undispatched completion to track.
        if (objPrepareContext != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, objPrepareContext);
        }
        try {
            continuation.resumeWith(objRecoverResult);
        } finally {
            // The caller's context is restored unless an undispatched completion further up still
            // needs it; clearThreadContext decides that.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, objPrepareContext);
            }
        }
    }

    @Override
    public final void afterCompletionUndispatched() {
        restoreThreadContext();
    }

    public final boolean isAttachedToContext() {
        // Returns false only when a state was saved and the slot on this thread has already been
        // cleared; the slot is removed in every case.
        boolean z = this.threadLocalIsSet && this.threadLocalContext.get() == null;
        this.threadLocalContext.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            // The pair may be missing on a thread that never saved or has already restored, and
            // then only the slot is cleared.
            Pair pair = (Pair) this.threadLocalContext.get();
            if (pair != null) {
                ThreadContextKt.restoreThreadContext((CoroutineContext) pair.getFirst(), pair.getSecond());
            }
            this.threadLocalContext.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocalContext.set(new Pair(context, oldValue));
    }
}
