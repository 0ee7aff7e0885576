/*
 * Coroutine body that sends a login ping built from a fragment's string resource. Each invoke
 * creates a new instance bound to the given continuation and runs it right away, without
 * suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class PinLoginVersionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithSavedPinFragment fragment;

    public PinLoginVersionSuspend(LoginWithSavedPinFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit
        // as the resumed value. p1 is not used by create.
        PinLoginVersionSuspend lambda = (PinLoginVersionSuspend) create(p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PinLoginVersionSuspend(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any other work is done.
        ResultKt.throwOnFailure(result);
        // Every case-sensitive APP_VERSION in the resource text is replaced with a fixed version
        // text before the ping is sent. getString needs the fragment to be attached to a context,
        // or Android throws IllegalStateException.
        InpsHttpClient.pingLogin(StringsKt.replace(this.fragment.getString(R.string.piwik_paginaok_cie), "APP_VERSION", "4.1.3", false));
        return Unit.INSTANCE;
    }
}
