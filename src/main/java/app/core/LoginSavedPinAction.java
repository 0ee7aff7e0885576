package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.spid.model.SpidParams;

import app.core.LG2;
import app.core.RV1;
import app.core.fh;
import app.core.iB0;
import app.core.o30;
import app.core.pU2;

public final class LoginSavedPinAction implements iB0 {
    public final int kind;
    public final LoginWithSavedPinFragment fragment;

    public LoginSavedPinAction(LoginWithSavedPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LG2 unit = LG2.a;
        LoginWithSavedPinFragment fragment = this.fragment;
        // Each kind runs one unrelated action for the fragment. Kinds above 2 all fall to the
        // default branch.
        switch (this.kind) {
            case 0:
                fh hostActivity = fragment.f();
                // Returns null while the fragment has no host activity.
                if (hostActivity != null) {
                    return PreferencesHelper.getPreferences(hostActivity, "Impostazioni");
                }
                return null;
            case 1:
                SharedPreferences preferences = fragment.getSharedPreferences();
                // A missing preferences object counts as false, which is the same as the stored
                // default.
                return Boolean.valueOf(preferences != null ? preferences.getBoolean("dontUseFingerprint", false) : false);
            case 2:
                Activity activity = fragment.f();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            default:
                RV1.P(pU2.M(fragment), o30.m, null, new SpidLoginBlock(fragment, null), 2);
                // The flag is cleared before the log entry and the launch are issued.
                fragment.biometricAvailable = false;
                AppLogger appLogger = AppLogger.INSTANCE;
                StringBuilder sb = new StringBuilder();
                appLogger.log(AttributeKeys.buildEntry(StringConcat.appendTwo(sb, fragment.tag, "/onViewCreated/btnSpid"), null, 14, null, null));
                SpidParams spidParams = SpidParamsProvider.create(fragment.U());
                fragment.activityLauncher.a(spidParams);
                return unit;
        }
    }
}
