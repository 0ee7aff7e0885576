/*
 * Suspension frame that stores the resumed result and re-enters ResumeSupport.resume with itself
 * as the frame.
 */
package app.core;

public final class CoroutineStateMachine extends ScopedContinuation {
    public ActionCallback3 continuation;
    public Object result;
    public int label;

    public CoroutineStateMachine(CallerFrame caller) {
        super(caller);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ResumeSupport.resume(null, null, this);
    }
}
