package app.core;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class SavedPinTrackingCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final LoginWithSavedPinFragment fragment;

    public SavedPinTrackingCoroutine(LoginWithSavedPinFragment loginWithSavedPinFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginWithSavedPinFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance so its continuation is not shared.
        SavedPinTrackingCoroutine coroutine = (SavedPinTrackingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        BoxInfo result = BoxInfo.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavedPinTrackingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs to completion in one step and never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwIfError(obj);
        // Tracks the login-success page, with the app version filled in.
        String string = this.fragment.getString(R.string.piwik_paginaok_spid);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The "APP_VERSION" placeholder in the page name is replaced before tracking.
        PageTracker.trackPage(StringUtils3.replacePlaceholders(string, "APP_VERSION", "4.1.3"));
        return BoxInfo.INSTANCE;
    }
}
