/*
 * Reads which kind of authentication satisfied a biometric prompt, from its result.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricAuth {
    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
