package app.core;

/**
 * Scope coroutine that puts thread-local context values back around resumption when the caller's
 * continuation has no dispatcher.
 */
public final class ContextPreservingCoroutine extends ScopeCoroutineBase {
    /**
     * Volatile so that other threads see the flag. Once set, it is never reset.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocalContext = new ThreadLocal<>();

    public ContextPreservingCoroutine(Continuation continuation, CoroutineContext context) {
        // The marker element is added only when it is missing, so it is never stacked twice.
        super(continuation, context.get(ContextElementKey.INSTANCE) == null ? context.plus(ContextElementKey.INSTANCE) : context);
        // The context is applied and then immediately restored, only to capture the thread's
        // previous state. That pair is saved for restoreThreadContext.
        if (!(continuation.getContext().get(CoroutineKeys.INTERCEPTOR) instanceof CoroutineDispatcher)) {
            Object objPrepareContext = ContextUtil.prepareContext(context, null);
            ContextUtil.restoreContext(context, objPrepareContext);
            saveThreadContext(context, objPrepareContext);
        }
    }

    @Override
    public final void afterResume(Object result) {
        // The saved thread state goes back before the caller's continuation runs.
        restoreThreadContext();
        Object objRecoverResult = CharsetNameFormatter.recoverResult(result);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        ContextPreservingCoroutine undispatchedCompletion = null;
        Object objPrepareContext = ContextUtil.prepareContext(context, null);
        // NO_THREAD_ELEMENTS means the context changes no thread state, so there is no
        // undispatched completion to track.
        if (objPrepareContext != ContextUtil.NO_THREAD_ELEMENTS) {
            undispatchedCompletion = BlendModeUtils.updateUndispatchedCompletion(continuation, context, objPrepareContext);
        }
        try {
            continuation.resumeWith(objRecoverResult);
        } finally {
            // The restore is skipped when the completion's saved state was already consumed on
            // this thread, so the old value is not put back twice.
            if (undispatchedCompletion == null || undispatchedCompletion.isAttachedToContext()) {
                ContextUtil.restoreContext(context, objPrepareContext);
            }
        }
    }

    @Override
    public final void afterCompletionUndispatched() {
        restoreThreadContext();
    }

    public final boolean isAttachedToContext() {
        // Returns false only when state was saved earlier and its slot is already empty on this
        // thread. Either way, the slot is cleared.
        boolean z = this.threadLocalIsSet && this.threadLocalContext.get() == null;
        this.threadLocalContext.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ValuePair pair = (ValuePair) this.threadLocalContext.get();
            if (pair != null) {
                ContextUtil.restoreContext((CoroutineContext) pair.first, pair.second);
            }
            // The slot is cleared after use, so a stale pair can never be restored a second time.
            this.threadLocalContext.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocalContext.set(new ValuePair(context, oldValue));
    }
}
