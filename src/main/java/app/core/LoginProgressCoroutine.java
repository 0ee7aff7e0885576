package app.core;

import android.app.ProgressDialog;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginProgressCoroutine extends SuspendLambdaBase implements Lambda2 {

    public final LoginActivityV2 activity;

    public LoginProgressCoroutine(LoginActivityV2 activity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoginProgressCoroutine coroutine = (LoginProgressCoroutine) create((CoroutineScopeHandle) scope, (CoroutineContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final CoroutineContinuation create(Object scope, CoroutineContinuation continuation) {
        return new LoginProgressCoroutine(this.activity, continuation);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwIfError(result);

        LoginActivityV2 loginActivity = this.activity;
        ProgressDialog createProgressDialog = new ProgressDialog(loginActivity, R.style.AppCompatAlertDialogStyle);
        int i = LoginActivityV2.DEFAULT_CODE;
        // The dialog is stored on the activity before it is configured, replacing any earlier
        // dialog reference, so the activity can dismiss it later.
        loginActivity.progressDialog = createProgressDialog;
        loginActivity.progressDialog.setIndeterminate(true);
        loginActivity.progressDialog.setMessage(loginActivity.getString(R.string.attendere));
        loginActivity.progressDialog.show();
        return UnitValue.INSTANCE;
    }
}
