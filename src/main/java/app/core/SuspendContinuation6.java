package app.core;

public final class SuspendContinuation6 extends ScopedContinuation {
    public AnimationLock lock;
    public Object result;

    public AnimationScope scope;
    public Function1 owner;
    public RequestBuilder2 target;

    public int label;

    public SuspendContinuation6(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed. runAnimation then continues
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return UiHelpers.runAnimation(null, null, 0L, null, this);
    }
}
