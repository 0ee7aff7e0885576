/*
 * Continuation that records the resumed value, sets the sign bit of state, re-enters the owner's
 * resumeInternal with itself, and then always reports COROUTINE_SUSPENDED whatever resumeInternal
 * returns.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationBase {
    public Object value;
    public int state;
    public final Ads_CompanionTag owner;

    public ResumeContinuation2(Ads_CompanionTag owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        this.owner.resumeInternal(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
