/*
 * A coroutine body that shows an indeterminate progress dialog on the login activity. It creates
 * the dialog with the alert dialog style and stores it on the activity. It then configures and
 * shows the dialog through the activity's getter. It has no suspension points, so invoke runs it
 * to completion at once. Because show() is called, it must run on the Android main thread.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.ProgressDialog;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginActivityV2 activity;

    public LoginProgressCoroutine(LoginActivityV2 activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance bound to the continuation, runs the body and always
        // returns Unit.
        LoginProgressCoroutine coroutine = (LoginProgressCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LoginProgressCoroutine(this.activity, continuation);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown before the dialog is created.
        ResultKt.throwOnFailure(result);

        LoginActivityV2 loginActivity = this.activity;
        ProgressDialog createProgressDialog = new ProgressDialog(loginActivity, R.style.AppCompatAlertDialogStyle);
        int i = LoginActivityV2.DEFAULT_CODE;
        // The dialog is stored before it is configured, so the getter calls below work on this new
        // instance rather than an earlier one.
        loginActivity.setProgressDialog(createProgressDialog);
        loginActivity.getProgressDialog().setIndeterminate(true);
        loginActivity.getProgressDialog().setMessage(loginActivity.getString(R.string.attendere));
        loginActivity.getProgressDialog().show();
        return Unit.INSTANCE;
    }
}
