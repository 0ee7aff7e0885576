/*
 * Coroutine block that, when run with a scope wrapper, computes one drag delta on the wrapper's
 * DragScrollController using the stored interval.
 */
package app.core;

public final class ViewportSyncCoroutine extends SuspendBlock implements SuspendFunction2 {
    public Object scope;
    public final long interval;

    public ViewportSyncCoroutine(long interval, Continuation continuation) {
        super(2, continuation);
        this.interval = interval;
    }

    @Override
    public final Object invoke(Object scopeWrapper, Object continuation) {
        // invoke builds a fresh copy through create, so each run gets its own scope field. It then
        // calls invokeSuspend directly and returns Unit whatever that call produced.
        ViewportSyncCoroutine coroutine = (ViewportSyncCoroutine) create((ScopeWrapper) scopeWrapper, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ViewportSyncCoroutine vsc = new ViewportSyncCoroutine(this.interval, continuation);
        vsc.scope = scope;
        return vsc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the controller is touched.
        ResultUtils.throwOnFailure(result);
        DragScrollController controller = ((ScopeWrapper) this.scope).controller;
        DragScrollController.computeDragDelta(controller, controller.scrollPolicy, this.interval, 1);
        return Unit.INSTANCE;
    }
}
