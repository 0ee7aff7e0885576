/*
 * Handles the outcome of a biometric prompt for one of two login screens, chosen by mode. Mode 0
 * treats owner as a LoginActivity and any other value treats it as a LoginWithSavedPinFragment.
 * Error code 7 clears the stored credentials, code 13 is only logged and other codes are ignored.
 * On success, the activity path loads the saved username and PIN into its state, shows a progress
 * dialog and starts the login. The fragment path reads the saved PIN and passes it to the login
 * listener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.MutableLiveData;

/**
 * Callback dell'autenticazione biometrica.
 * Con modalità 0 il proprietario è una {@link LoginActivity},
 * altrimenti un {@link LoginWithSavedPinFragment}.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    /**
     * Must match the runtime type of owner: a mismatch makes every callback throw
     * ClassCastException at its cast.
     */
    public final int mode;
    public final Object owner;

    public BiometricAuthCallback(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                // A null errString throws here, before any error code is inspected.
                Intrinsics.checkNotNullParameter(errString, "errString");
                // Code 7, logged as too many failed attempts, delegates the wipe to
                // clearStoredCredentials. Code 13 only logs the switch to fiscal code and PIN
                // login.
                if (errorCode == 7) {
                    Log.w(loginActivity.getTAG(), "Troppi tentativi errati, le credenziali verranno cancellate");
                    loginActivity.clearStoredCredentials();
                    return;
                } else if (errorCode != 13) {
                    return;
                } else {
                    Log.d(loginActivity.getTAG(), "Premuto il bottone Entra con CF e PIN");
                    return;
                }
            default:
                LoginWithSavedPinFragment loginWithSavedPinFragment = (LoginWithSavedPinFragment) this.owner;
                Intrinsics.checkNotNullParameter(errString, "errString");
                if (errorCode == 7) {
                    Log.w(loginWithSavedPinFragment.TAG, "Troppi tentativi errati, le credenziali verranno cancellate");
                    // With no preferences available, nothing is cleared and only the warning
                    // remains.
                    SharedPreferences sharedPreferences = loginWithSavedPinFragment.getSharedPreferences();
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Both changes go into one editor and are saved together by apply, which
                        // writes in the background without returning a result.
                        editor.remove("user_pin");
                        editor.putBoolean("useBiometricLogin", false);
                        editor.apply();
                        return;
                    }
                    return;
                } else if (errorCode != 13) {
                    return;
                } else {
                    Log.d(loginWithSavedPinFragment.TAG, "Premuto il bottone Entra con PIN");
                    return;
                }
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Both branches only log a failed match; no state is changed.
        switch (this.mode) {
            case 0:
                Log.e(((LoginActivity) this.owner).getTAG(), "Autenticazione con impronta fallita");
                return;
            default:
                Log.e(((LoginWithSavedPinFragment) this.owner).TAG, "Autenticazione con impronta fallita");
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        String pin;
        Object owner = this.owner;
        int mode = this.mode;
        // A null result throws before either branch runs.
        Intrinsics.checkNotNullParameter(result, "result");
        switch (mode) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) owner;
                Log.d(loginActivity.getTAG(), "Autenticazione con impronta completata con successo");
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(loginActivity);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // The coroutine runs on the IO dispatcher inside the activity's lifecycle scope,
                // so it is cancelled with that lifecycle. It runs concurrently with the state
                // updates below, with no ordering between them.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new BiometricLoginCoroutine(loginActivity, null));
                // Missing saved values become empty strings, so neither LiveData ever receives
                // null.
                MutableLiveData usernameState = loginActivity.getUsernameState();
                String savedUsername = loginActivity.getSavedUsername();
                usernameState.setValue(savedUsername != null ? savedUsername : "");
                MutableLiveData pinState = loginActivity.getPinState();
                String savedPin = loginActivity.getSavedPin();
                pinState.setValue(savedPin != null ? savedPin : "");
                // The dialog is stored on the activity before being shown, and startLogin is
                // called only after both state values and the dialog are in place.
                ProgressDialog progressDialog = new ProgressDialog(loginActivity, R.style.AppCompatAlertDialogStyle);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(loginActivity.getString(R.string.attendere));
                loginActivity.setProgressDialog(progressDialog);
                progressDialog.show();
                loginActivity.startLogin();
                return;
            default:
                LoginWithSavedPinFragment loginWithSavedPinFragment = (LoginWithSavedPinFragment) owner;
                Log.d(loginWithSavedPinFragment.TAG, "Autenticazione con impronta completata con successo");
                // Reads from the "Impostazioni" preferences. requireContext throws
                // IllegalStateException if the fragment is not attached.
                SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(loginWithSavedPinFragment.requireContext(), "Impostazioni");
                String string = sharedPreferences.getString("user_pin", null);
                // A missing PIN is sent on as an empty string rather than null.
                if (string == null) {
                    pin = "";
                } else {
                    pin = string;
                }
                // Without a listener, the success is only logged. A listener is cast to
                // LoginActivityV2 and receives the PIN together with AUTH_BIOMETRIC.
                Object loginListener = loginWithSavedPinFragment.getPinListener();
                if (loginListener != null) {
                    AuthCredentials authMethod = AuthCredentials.AUTH_BIOMETRIC;
                    ((LoginActivityV2) loginListener).loginWithPin(pin, authMethod);
                    return;
                }
                return;
        }
    }
}
