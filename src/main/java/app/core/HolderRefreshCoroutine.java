/*
 * Wraps one refresh of an AnimatableHolder as a one-argument suspend function. invoke builds a
 * copy bound to the passed continuation through create and runs its body directly. The body hands
 * the incoming result to AppSupportUtils.throwIfError, then calls AnimatableHolder.refresh. invoke
 * returns Unit whatever the body returns.
 */
package app.core;

public final class HolderRefreshCoroutine extends SuspendLambda implements Function1 {
    public final AnimatableHolder holder;

    public HolderRefreshCoroutine(AnimatableHolder animatableHolder, Continuation continuation) {
        super(1, continuation);
        this.holder = animatableHolder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new HolderRefreshCoroutine(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        HolderRefreshCoroutine coroutine = (HolderRefreshCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppSupportUtils.throwIfError(obj);
        AnimatableHolder.refresh(this.holder);
        return Unit.INSTANCE;
    }
}
