package app.core;

/**
 * Resumes by storing the delivered value and re-entering awaitResult with this continuation.
 */
public final class SuspendContinuation3 extends ScopedContinuation {
    public int label;
    public Object result;
    public RequestBuilder2 scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return AttributeReader.awaitResult(0L, null, this);
    }

    public SuspendContinuation3(ContinuationHandle continuation) {
        super(continuation);
    }
}
