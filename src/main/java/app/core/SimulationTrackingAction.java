/*
 * Coroutine body that sends one tracking ping through InpsHttpClient, using the stored application
 * context and a fixed event name, and then finishes with Unit. It never suspends: invokeSuspend
 * only rethrows a failed resumption result and then makes the call.
 */
package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SimulationTrackingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;

    public SimulationTrackingAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create, so this instance acts as a template
        // that carries the context into a new continuation.
        SimulationTrackingAction simulationTrackingAction = (SimulationTrackingAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        simulationTrackingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the context is copied; the scope argument is ignored because the body never reads
        // it.
        return new SimulationTrackingAction(this.appContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resumption is rethrown here, before any ping is sent.
        ResultKt.throwOnFailure(obj);
        InpsHttpClient.pingEndpoint(this.appContext, "piwik_lamiapensione_dettaglio_simulazione");
        return Unit.INSTANCE;
    }
}
