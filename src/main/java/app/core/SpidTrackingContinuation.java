/*
 * Coroutine body tied to the login fragment that sends one login tracking ping. It reads a
 * tracking string resource, replaces its version placeholder, and passes the result to the HTTP
 * client without suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;


import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class SpidTrackingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithoutSavedPinFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs its body once,
        // returning Unit.
        SpidTrackingContinuation continuation = (SpidTrackingContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public SpidTrackingContinuation(LoginWithoutSavedPinFragment loginWithoutSavedPinFragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of this suspend lambda.
        super(2, continuation);
        this.fragment = loginWithoutSavedPinFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps only the fragment; the incoming scope is not stored.
        return new SpidTrackingContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        String trackingString = this.fragment.getString(R.string.piwik_bottone_spid);
        Intrinsics.checkNotNullExpressionValue(trackingString, "getString(...)");
        // The replace is case-sensitive and covers every occurrence of the placeholder.
        InpsHttpClient.pingLogin(StringsKt.replace(trackingString, "APP_VERSION", "4.1.3", false));
        // Returns at once with no suspension point, so one resume finishes the body.
        return Unit.INSTANCE;
    }
}
