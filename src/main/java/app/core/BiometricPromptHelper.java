/*
 * Static pass-throughs over the platform BiometricPrompt API. A caller makes a Builder with
 * createBuilder, sets the title, subtitle and negative button on it, turns it into a prompt with
 * build, and then starts authentication with or without a CryptoObject. Each method forwards its
 * arguments unchanged and keeps no state or checks of its own.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptHelper {
    public static void authenticate(BiometricPrompt biometricPrompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    public static void authenticateWithCrypto(BiometricPrompt biometricPrompt, BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        // With a CryptoObject, the framework hands that same object back in the callback's
        // AuthenticationResult after a successful match, on the given executor.
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, authenticationCallback);
    }

    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /**
     * The platform builder's build throws unless a title and either a negative button or
     * device-credential fallback are set. The listener runs on the given executor when the button
     * is tapped.
     */
    public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence charSequence, Executor executor, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(charSequence, executor, onClickListener);
    }

    public static void setSubtitle(BiometricPrompt.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitle(BiometricPrompt.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
