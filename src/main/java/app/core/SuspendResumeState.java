/*
 * A continuation that records the value it is resumed with, sets the sign bit of resumeFlags and
 * re-enters OverscrollState.performSuspend, passing itself as the continuation.
 */
package app.core;

public final class SuspendResumeState extends ScopedContinuation {
    public long resultLong;
    public Object result;
    public final OverscrollState owner;
    public OverscrollState inner;
    public int resumeFlags;

    public SuspendResumeState(OverscrollState overscrollState, ScopedContinuation continuation) {
        super(continuation);
        this.owner = overscrollState;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.performSuspend(0L, null, this);
    }
}
