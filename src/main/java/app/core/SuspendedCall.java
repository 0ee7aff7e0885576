/*
 * Holds the suspended locals of KindedHelper.retryWithBackoff between resumptions. invokeSuspend
 * stores the incoming result and sets the sign bit of flags. It then re-enters retryWithBackoff
 * with zero and null arguments, passing itself as the continuation.
 */
package app.core;

import app.core.sB0;

public final class SuspendedCall extends ScopedContinuation {
    public double amount;
    public int count;
    public long label;
    public int flags;
    public Object result;
    public final KindedHelper helper;
    public int index;
    public Pending pending;
    public sB0 firstState;
    public sB0 secondState;

    public SuspendedCall(KindedHelper helper, ScopedContinuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.helper.retryWithBackoff(0, 0L, 0L, 0.0, null, null, this);
    }
}
