/*
 * Continuation that records the value it is resumed with, sets the top bit of label while keeping
 * its lower bits, and re-enters SuspendedTask.execute with itself as the only non-null argument.
 */
package app.core;

import app.core.LG2;
import app.core.iU;

public final class ContinuationWithState extends ScopedContinuation {
    public int label;
    public Object result;

    public ContinuationWithState(iU continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SuspendedTask.execute(null, null, null, this);
        return LG2.a;
    }
}
