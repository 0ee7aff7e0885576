/*
 * Continuation state for a suspending ControllerHolder.process call: on resume it stores the
 * delivered result and calls process again, passing itself so process can read result and label.
 */
package app.core;

public final class SuspendContinuation extends ScopedContinuation {
    public ControllerHolder savedHolder;
    public BoxedValue boxedValue;
    public final ControllerHolder holder;
    public int label;
    public Object result;

    public SuspendContinuation(ControllerHolder controllerHolder, ScopedContinuation scopedContinuation) {
        super(scopedContinuation);
        this.holder = controllerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.holder.process(null, null, null, this);
    }
}
