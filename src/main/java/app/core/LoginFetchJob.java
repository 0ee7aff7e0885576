/*
 * Coroutine body that builds a page string from a fragment resource and passes it to
 * InpsHttpClient.pingLogin. invoke uses create to get a fresh copy and runs it at once. The body
 * has no suspension point, so one call either finishes or throws.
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

public final class LoginFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithoutSavedPinFragment $fragment;

    public LoginFetchJob(LoginWithoutSavedPinFragment loginWithoutSavedPinFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = loginWithoutSavedPinFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginFetchJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried into the new instance, and the supplied continuation takes
        // the place of the old one.
        return new LoginFetchJob(this.$fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure held by a failed resume result before any work is done.
        ResultKt.throwOnFailure(obj);
        String string = this.$fragment.getString(R.string.piwik_paginaok_spid);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Replaces every occurrence of APP_VERSION in the resource text with the hard-coded
        // version literal. The match is case-sensitive because ignoreCase is false.
        String piwikPageString = StringsKt.replace(string, "APP_VERSION", "4.1.3", false);
        InpsHttpClient.pingLogin(piwikPageString);
        return Unit.INSTANCE;
    }
}
