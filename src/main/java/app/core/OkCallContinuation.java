/*
 * Carries the state of a suspended OkCall.call between resumptions in its fields.
 */
package app.core;

public final class OkCallContinuation extends ScopedContinuation {
    public RequestBuilder2 requestBuilder;
    public ApiResult apiResult;
    public Object result;
    public int label;

    public OkCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the sign bit of label is set before OkCall.call is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return OkCall.call(null, 0L, this);
    }
}
