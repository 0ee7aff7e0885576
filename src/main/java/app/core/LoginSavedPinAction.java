/*
 * Runs one of four actions for a LoginWithSavedPinFragment, chosen by the kind fixed at
 * construction. Kind 0 returns the host activity's "Impostazioni" preferences, 1 reads the
 * "dontUseFingerprint" flag, and 2 finishes the host activity. Any other value launches
 * ClearUserPinCoroutine, turns biometrics off and starts the SPID login through the fragment's
 * activity launcher.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.spid.model.SpidParams;


public final class LoginSavedPinAction implements Function0<Object> {
    public final int kind;
    public final LoginWithSavedPinFragment fragment;

    public LoginSavedPinAction(LoginWithSavedPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LoginWithSavedPinFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Activity hostActivity = fragment.getActivity();
                // A fragment with no activity yields null instead of preferences.
                if (hostActivity != null) {
                    return PreferencesHelper.getPreferences(hostActivity, "Impostazioni");
                }
                return null;
            case 1:
                SharedPreferences preferences = fragment.getSharedPreferences();
                // The result is false both when there are no preferences and when the key was
                // never written.
                return Boolean.valueOf(preferences != null ? preferences.getBoolean("dontUseFingerprint", false) : false);
            case 2:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            default:
                // Any kind other than 0, 1 or 2 ends up here. The coroutine runs on the IO
                // dispatcher in the fragment's lifecycle scope and is not awaited, so the login
                // below can start before it ends. requireContext throws if the fragment has no
                // context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUserPinCoroutine(fragment.requireContext()));
                fragment.setBiometricAvailable(false);
                Log.i(fragment.TAG, LogEntry.build(fragment.TAG + "/onViewCreated/btnSpid"));
                SpidParams spidParams = SpidParamsProvider.createSpidParams(fragment.requireContext());
                fragment.getActivityLauncher().launch(spidParams);
                return unit;
        }
    }
}
