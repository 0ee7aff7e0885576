/*
 * Coroutine body, started with a coroutine scope, that reports a successful saved-PIN login to the
 * tracking endpoint. invoke builds a fresh instance through create, bound to the same fragment,
 * and runs it at once. invokeSuspend has no suspension point, so it finishes in one step. The
 * fragment supplies the tracked string from its resources, so it must still be attached when the
 * body runs.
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

public final class SavedPinTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithSavedPinFragment fragment;

    public SavedPinTrackingCoroutine(LoginWithSavedPinFragment loginWithSavedPinFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginWithSavedPinFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; only the fragment and the continuation carry over
        // into the new instance.
        SavedPinTrackingCoroutine coroutine = (SavedPinTrackingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavedPinTrackingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no tracking call is made in
        // that case.
        ResultKt.throwOnFailure(obj);
        // Tracks the login-success page, with the app version filled in.
        String string = this.fragment.getString(R.string.piwik_paginaok_spid);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Replacement is case-sensitive and covers every occurrence of the placeholder.
        InpsHttpClient.pingLogin(StringsKt.replace(string, "APP_VERSION", "4.1.3", false));
        return Unit.INSTANCE;
    }
}
