/*
 * Continuation for a suspending call on owner. invokeSuspend stores the resumed value, sets the
 * sign bit of label, and re-enters owner.d with itself so the call continues from the saved label.
 */
package app.core;

import app.core.fL0;

public final class SuspendContinuation4 extends ScopedContinuation {
    public final fL0 owner;
    public Object result;
    public int label;
    public fL0 stateHolder;
    public String tag;

    public SuspendContinuation4(fL0 owner, ScopedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
