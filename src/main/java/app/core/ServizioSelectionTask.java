/*
 * Coroutine body that appends a Servizio to the view model's stateFlow list and removes it from
 * the itemsFlow list, unless stateFlow already holds three entries. In that case it sets
 * loadingFlow to true and leaves both lists unchanged. create copies the view model and the
 * service into a fresh instance for each launch, and invoke runs that body once without
 * suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import it.inps.mobile.app.model.Servizio;

import java.util.Collection;
import java.util.List;

public final class ServizioSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiziHomeViewModel viewModel;
    public final Servizio servizio;

    public ServizioSelectionTask(ServiziHomeViewModel serviziHomeViewModel, Servizio servizio, Continuation continuation) {
        super(2, continuation);
        this.viewModel = serviziHomeViewModel;
        this.servizio = servizio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given scope and continuation, then runs its body
        // directly with Unit.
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
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ServiziHomeViewModel serviziHomeViewModel = this.viewModel;
        // With 2 entries the service is appended, making 3, and a later call then sees 3 and only
        // sets loadingFlow.
        if (((List) serviziHomeViewModel.stateFlow.getValue()).size() == 3) {
            MutableStateFlow mutableStateFlow = serviziHomeViewModel.loadingFlow;
            Boolean boolValue = Boolean.TRUE;
            mutableStateFlow.setValue(boolValue);
        } else {
            MutableStateFlow mutableStateFlow2 = serviziHomeViewModel.stateFlow;
            // plus returns a new list, so collectors receive a new value, and a service already
            // present is added again.
            mutableStateFlow2.setValue(CollectionsKt.plus((Collection) mutableStateFlow2.getValue(), this.servizio));
            MutableStateFlow mutableStateFlow3 = serviziHomeViewModel.itemsFlow;
            // minus returns a new list without the first occurrence of the service only.
            mutableStateFlow3.setValue(CollectionsKt.minus((Iterable) mutableStateFlow3.getValue(), this.servizio));
        }
        return Unit.INSTANCE;
    }
}
