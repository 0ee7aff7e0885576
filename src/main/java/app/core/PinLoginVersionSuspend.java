package app.core;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class PinLoginVersionSuspend extends SuspendLambdaBase implements SuspendFunction2 {
    public final LoginWithSavedPinFragment fragment;

    public PinLoginVersionSuspend(LoginWithSavedPinFragment fragment, TaskContinuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with UnitResult
        // as the resumed value. p1 is not used by create.
        PinLoginVersionSuspend lambda = (PinLoginVersionSuspend) create(p1, (TaskContinuation) p2);
        UnitResult result = UnitResult.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation completion) {
        return new PinLoginVersionSuspend(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked first, so a failed resume never reports the page view.
        AppSupportUtils.throwIfError(result);
        // Fills the APP_VERSION placeholder of the page string with the fixed "4.1.3".
        PageTracker.pingLogin(StringUtils3.replaceVariable(this.fragment.getString(R.string.piwik_paginaok_cie), "APP_VERSION", "4.1.3"));
        return UnitResult.INSTANCE;
    }
}
