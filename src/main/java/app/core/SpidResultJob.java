package app.core;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;

/**
 * Coroutine body that, when run, launches the cookie-handling coroutine on the login activity's
 * scope.
 */
public final class SpidResultJob extends SuspendLambdaBase implements BinaryFunction {
    public final LoginWithoutSavedPinFragment fragment;
    public final SpidResult result;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh job for each call rather than reusing this one, then runs it immediately
        // with Unit.
        SpidResultJob job = (SpidResultJob) create((ScopeHandle) p1, (ContinuationHandle) p2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public SpidResultJob(LoginWithoutSavedPinFragment fragment, SpidResult result, ContinuationHandle continuation) {
        // An arity of 2 matches the two-argument invoke.
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultSupport.throwOnFailure(outcome);
        LoginListener listener = fragment.listener;
        // With no listener attached, nothing is launched and the job still completes with Unit.
        if (listener != null) {
            SpidResponse spidResponse = result.getSpidResponse();
            // Null when the result has no SPID response; the null is passed on unchanged.
            List cookies = spidResponse != null ? spidResponse.getCookies() : null;
            // The listener must be a LoginActivityV2; otherwise this cast throws
            // ClassCastException.
            LoginActivityV2 activity = (LoginActivityV2) listener;
            CoroutineLaunch.launch(ActivityScopeProvider.getScope(activity),
                                   null,
                                   null,
                                   new SpidCookieCoroutine(activity, cookies, null),
                                   3);
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new SpidResultJob(fragment, result, continuation);
    }
}
