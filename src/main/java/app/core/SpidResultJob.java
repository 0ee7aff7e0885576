/*
 * Runs as a coroutine body that passes the cookies from a SpidResult to the login activity. It
 * reads the fragment's listener and stops if there is none. Otherwise it takes the cookies when
 * the result carries a response and launches a SpidCookieCoroutine on the activity's lifecycle
 * scope. invoke and create produce a fresh instance with the same fragment and result before the
 * body runs.
 */
package app.core;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SpidResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithoutSavedPinFragment fragment;
    public final SpidResult result;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance bound to the given continuation and runs its body once with Unit.
        // The body contains no suspension point, so Unit is the final result.
        SpidResultJob job = (SpidResultJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public SpidResultJob(LoginWithoutSavedPinFragment fragment, SpidResult result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value this body resumes with is a failure, before any listener work.
        ResultKt.throwOnFailure(outcome);
        TipoLoginInterface listener = fragment.getListener();
        if (listener != null) {
            SpidResponse spidResponse = result.getSpidResponse();
            // Stays null when the result has no SpidResponse; the null is passed on to
            // SpidCookieCoroutine as is.
            List cookies = spidResponse != null ? spidResponse.getCookies() : null;
            // Assumes the listener is a LoginActivityV2; any other TipoLoginInterface here throws
            // ClassCastException.
            LoginActivityV2 activity = (LoginActivityV2) listener;
            // The launch goes on the activity's lifecycle scope, so the cookie coroutine is
            // cancelled when that lifecycle is destroyed rather than tied to this job.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                                   EmptyCoroutineContext.INSTANCE,
                                   CoroutineStart.DEFAULT,
                                   new SpidCookieCoroutine(activity, cookies));
        }

        return Unit.INSTANCE;
    }

    /**
     * Copies the fragment and result into a new instance with the given continuation, so each
     * start gets its own state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SpidResultJob(fragment, result, continuation);
    }
}
