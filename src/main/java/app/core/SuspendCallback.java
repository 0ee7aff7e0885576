/*
 * State for a suspended refresh call. invokeSuspend stores the result, sets the sign bit of label
 * and calls owner.refresh again, passing itself as the continuation.
 */
package app.core;

/**
 * Continuation that resumes {@link RefreshSource#refresh} after a suspension.
 */
public final class SuspendCallback extends ScopedContinuation {
    public CollectorState callerFrame;
    public final RefreshSource owner;
    public Object result;
    public int label;

    public SuspendCallback(RefreshSource refreshSource, ScopedContinuation continuation) {
        super(continuation);
        this.owner = refreshSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with MIN_VALUE sets bit 31 and keeps the lower bits. Example: label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
