package app.core;

import it.inps.mobile.app.model.Servizio;

import java.util.Collection;

public final class RefreshSuspendLambda extends SuspendLambdaBase implements SuspendFunction2 {
    public final ServiziHomeViewModel viewModel;
    public final Servizio service;

    public RefreshSuspendLambda(ServiziHomeViewModel serviziHomeViewModel, Servizio servizio, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = serviziHomeViewModel;
        this.service = servizio;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before either flow is touched.
        AppSupportUtils.throwIfError(obj);
        ServiziHomeViewModel serviziHomeViewModel = this.viewModel;
        FlowState stateFlow = serviziHomeViewModel.stateFlow;
        // Moves service from the stateFlow list to the end of the itemsFlow list. The body has no
        // suspension point.
        stateFlow.compareAndSet(null, ListUtils.minus((Iterable) stateFlow.getValue(), this.service));
        FlowState itemsFlow = serviziHomeViewModel.itemsFlow;
        itemsFlow.compareAndSet(null, ListUtils.plus((Collection) itemsFlow.getValue(), this.service));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it to
        // completion.
        RefreshSuspendLambda lambda = (RefreshSuspendLambda) create((ScopeHandle) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new RefreshSuspendLambda(this.viewModel, this.service, continuation);
    }
}
