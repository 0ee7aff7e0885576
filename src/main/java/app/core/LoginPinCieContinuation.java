/*
 * Coroutine body that sends one login ping when it runs. It reads a string resource from the
 * fragment, swaps the APP_VERSION placeholder for a fixed version string and hands the result to
 * InpsHttpClient.pingLogin. It never suspends, so invoke runs it to completion at once.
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

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginPinCieContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithSavedPinFragment fragment;

    public LoginPinCieContinuation(LoginWithSavedPinFragment loginWithSavedPinFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginWithSavedPinFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginPinCieContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance that shares only the fragment, so no coroutine state
        // carries over between calls.
        LoginPinCieContinuation continuation = (LoginPinCieContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(response);
        // The fragment must be attached to a context, since getString reads its resources.
        String label = this.fragment.getString(R.string.piwik_bottone_cie);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        // The replace is case-sensitive and covers every occurrence of the placeholder.
        InpsHttpClient.pingLogin(StringsKt.replace(label, "APP_VERSION", "4.1.3", false));
        return Unit.INSTANCE;
    }
}
