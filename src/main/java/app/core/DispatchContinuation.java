/*
 * Continuation object for a suspending dispatch on ContinuationDispatcher. Its public fields keep
 * the intermediate values between suspensions, and resuming it stores the result and calls
 * dispatch again with itself as the last argument.
 */
package app.core;

import app.core.kU;

public final class DispatchContinuation extends kU {
    public ContinuationDispatcher owner;
    public ScopeHolder scope;
    public ImageLoader job;
    public Object value;
    public StateHolder state;
    public ImageRenderer flow;
    public int index;
    public Object result;
    public int label;
    public final ContinuationDispatcher dispatcher;

    public DispatchContinuation(ContinuationDispatcher continuationDispatcher, kU continuation) {
        super(continuation);
        this.dispatcher = continuationDispatcher;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for flagging a
        // continuation as resumed before dispatch is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, null, null, null, null, this);
    }
}
