/*
 * Suspend lambda with a ScrollScope receiver that does no work. Each invoke builds a fresh
 * instance through create and runs its body, which rethrows a failed result and otherwise returns
 * Unit without suspending.
 */
package app.core;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptySuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Arity 2 counts the receiver and the continuation.
        return new EmptySuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The cast fails with ClassCastException when the receiver is not a ScrollScope.
        EmptySuspendLambda uncheckedCast = (EmptySuspendLambda) create((ScrollScope) receiver, (Continuation) continuation);
        return uncheckedCast.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
