/*
 * Continuation object that, on resumption, stores the result, sets the sign bit of its label to
 * flag a resumed call, and re-enters SuspendOperations.run with itself.
 */
package app.core;

public final class SuspendContinuation2 extends ScopedContinuation {
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        SuspendOperations.run(null, null, this);
        CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
        return suspended;
    }

    public SuspendContinuation2(ContinuationHandle continuation) {
        super(continuation);
    }
}
