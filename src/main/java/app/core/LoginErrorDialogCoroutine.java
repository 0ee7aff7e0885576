/*
 * Hides the login activity's loginDialog and shows an error dialog with the login's description. h
 * creates a fresh instance through n and runs q with Unit, so every run starts from a new object
 * holding only the activity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Dialog;

import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.home.model.Login;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginErrorDialogCoroutine extends tw2 implements vB0 {
    public final LoginActivity activity;

    public LoginErrorDialogCoroutine(LoginActivity loginActivity, iU continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LoginErrorDialogCoroutine) n((rV) obj, (iU) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final iU n(Object obj, iU continuation) {
        return new LoginErrorDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object q(Object obj) {
        sV coroutineSingletons = sV.COROUTINE_SUSPENDED;
        // throwIfError checks the incoming result before any dialog work.
        AppSupportUtils.throwIfError(obj);
        int i = LoginActivity.DEFAULT_CODE;
        LoginActivity loginActivity = this.activity;
        Dialog dialog = loginActivity.loginDialog;
        if (dialog != null) {
            dialog.hide();
            System.out.println("dismiss() 645");
        }
        xo1 dialogBuilder = new xo1(loginActivity);
        // The dialog is titled attenzione, offers impostazioni handled by LoginDialogClickListener
        // with tag 6 and chiudi handled by DialogAction 15, and q returns what s gives.
        dialogBuilder.A(R.string.attenzione);
        Login login = loginActivity.login;
        if (login != null) {
            ((G6) dialogBuilder.m).f = login.getDescrizione();
            dialogBuilder.y(R.string.impostazioni, new LoginDialogClickListener(loginActivity, 6));
            dialogBuilder.w(R.string.chiudi, new DialogAction(15));
            return dialogBuilder.s();
        }
        // A null login throws the uninitialized-property exception for login, and s is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("login");
        throw null;
    }
}
