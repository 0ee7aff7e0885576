package app.core;

import kotlin.Unit;

import it.inps.mobile.app.model.Servizio;

import java.util.Collection;
import java.util.List;

/**
 * Moves a chosen service from the available items into the selected list, with a cap of three.
 */
public final class ServizioSelectionTask extends SuspendLambda implements SuspendFunction2 {
    public final ServiziHomeViewModel viewModel;
    public final Servizio servizio;

    public ServizioSelectionTask(ServiziHomeViewModel serviziHomeViewModel, Servizio servizio, Continuation continuation) {
        super(2, continuation);
        this.viewModel = serviziHomeViewModel;
        this.servizio = servizio;
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it directly. The result of
        // invokeSuspend is discarded and Unit is returned.
        ServizioSelectionTask task = (ServizioSelectionTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServizioSelectionTask(this.viewModel, this.servizio, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any state is touched.
        AppSupportUtils.throwIfError(obj);
        ServiziHomeViewModel serviziHomeViewModel = this.viewModel;
        // At three selected, nothing is added and loadingFlow becomes true instead. For example,
        // with two selected a third is accepted, but a fourth is refused.
        if (((List) serviziHomeViewModel.stateFlow.getValue()).size() == 3) {
            MutableStateCell mutableStateFlow = serviziHomeViewModel.loadingFlow;
            Boolean boolValue = Boolean.TRUE;
            mutableStateFlow.updateState(null, boolValue);
        } else {
            MutableStateCell mutableStateFlow2 = serviziHomeViewModel.stateFlow;
            // Appended to stateFlow first, then removed from itemsFlow.
            mutableStateFlow2.updateState(null, ListUtils.plus((Collection) mutableStateFlow2.getValue(), this.servizio));
            MutableStateCell mutableStateFlow3 = serviziHomeViewModel.itemsFlow;
            mutableStateFlow3.updateState(null, ListUtils.minus((Iterable) mutableStateFlow3.getValue(), this.servizio));
        }
        return Unit.INSTANCE;
    }
}
