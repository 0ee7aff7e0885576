/*
 * Resumption frame for ErrorResult.g0. invokeSuspend saves the result, sets the sign bit of flags
 * and calls g0 again with itself as the continuation.
 */
package app.core;

public final class SuspendedLookup extends ScopedContinuation {
    public int flags;
    public final ErrorResult owner;
    public Object result;
    public ErrorResult state;
    public CoroutineHolder stepResult;

    public SuspendedLookup(ErrorResult owner, ScopedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.g0(this);
    }
}
