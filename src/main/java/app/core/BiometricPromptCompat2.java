/*
 * Forwards an allowed-authenticators value unchanged to a BiometricPrompt.Builder through one
 * static call.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptCompat2 {
    public static void applyAllowedAuthenticators(BiometricPrompt.Builder builder, int i) {
        builder.setAllowedAuthenticators(i);
    }
}
