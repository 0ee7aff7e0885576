package app.core;

public final class ResumeContinuation extends ScopedContinuation {
    public ActionCallback3 nextState;
    public FloatAnimatable owner;
    public float progress;
    public TextFilter resolver;
    public int stateBits;
    public final FloatAnimatable result;
    public Object scope;

    public ResumeContinuation(FloatAnimatable animatable, ScopedContinuation completion) {
        super(completion);
        this.result = animatable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.scope = obj;
        // Setting the sign bit in stateBits tells animateToZero it is resuming with scope as its
        // result.
        this.stateBits |= Integer.MIN_VALUE;
        return this.result.animateToZero(null, null, this);
    }
}
