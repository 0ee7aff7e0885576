/*
 * Resume frame for SuspendingOwner.run: it stores the resume result, flags the state and calls run
 * again with itself as the frame.
 */
package app.core;

public final class ContinuationState extends ScopedContinuation {
    public int resumeState;
    public final SuspendingOwner owner;
    public FloatWrapper helper;
    public SuspendingOwner source;
    public Object lastArg;

    public ContinuationState(SuspendingOwner owner, ScopedContinuation completion) {
       super(completion);
       this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastArg = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits of resumeState keep
        // their earlier value for run to read.
        this.resumeState |= Integer.MIN_VALUE;
       return this.owner.run(null, null, 0, 0.0f, this);
    }
}
