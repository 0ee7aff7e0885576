package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import app.core.iU;
import app.core.rV;
import app.core.sV;
import app.core.tw2;
import app.core.vB0;

public final class LoginFetchJob extends tw2 implements vB0 {
    public final LoginWithoutSavedPinFragment $fragment;

    public LoginFetchJob(LoginWithoutSavedPinFragment loginWithoutSavedPinFragment, iU continuation) {
        super(2, continuation);
        this.$fragment = loginWithoutSavedPinFragment;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        // Each run builds a new job from the given continuation through n, then executes q.
        return ((LoginFetchJob) n((rV) coroutineScope, (iU) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final iU n(Object obj, iU continuation) {
        // Only the fragment is carried over to the new instance.
        return new LoginFetchJob(this.$fragment, continuation);
    }

    @Override
    public final Object q(Object obj) {
        sV suspended = sV.COROUTINE_SUSPENDED;
        // This check runs before any tracking, so if it throws, no page event is sent.
        AppSupportUtils.throwIfError(obj);
        String string = this.$fragment.getString(R.string.piwik_paginaok_spid);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The APP_VERSION placeholder is filled from a fixed literal, not read at runtime.
        String piwikPageString = StringUtils3.replace(string, "APP_VERSION", "4.1.3");
        PageTracker.track(piwikPageString);
        return Unit.INSTANCE;
    }
}
