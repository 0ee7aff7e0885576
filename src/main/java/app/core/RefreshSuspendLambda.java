/*
 * Coroutine body that moves one service between two view-model state flows: it removes the service
 * from stateFlow's list and appends it to itemsFlow's collection. There is no suspension point, so
 * invoke creates a fresh instance bound to the same view model and service and runs it at once.
 * The two setValue calls are separate, so a collector may see the service removed before it is
 * added.
 */
package app.core;

import it.inps.mobile.app.model.Servizio;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiziHomeViewModel viewModel;
    public final Servizio service;

    public RefreshSuspendLambda(ServiziHomeViewModel serviziHomeViewModel, Servizio servizio, Continuation continuation) {
        super(2, continuation);
        this.viewModel = serviziHomeViewModel;
        this.service = servizio;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        ServiziHomeViewModel serviziHomeViewModel = this.viewModel;
        MutableStateFlow stateFlow = serviziHomeViewModel.stateFlow;
        // minus drops only the first element equal to the service; if none is present, the result
        // is an unchanged copy.
        stateFlow.setValue(CollectionsKt.minus((Iterable) stateFlow.getValue(), this.service));
        MutableStateFlow itemsFlow = serviziHomeViewModel.itemsFlow;
        // plus always appends, so a service that is already present is added a second time.
        itemsFlow.setValue(CollectionsKt.plus((Collection) itemsFlow.getValue(), this.service));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshSuspendLambda lambda = (RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendLambda(this.viewModel, this.service, continuation);
    }
}
