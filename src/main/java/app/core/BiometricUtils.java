/*
 * Static helpers that get the platform BiometricManager from a Context and ask it whether
 * biometric authentication can currently run.
 */
package app.core;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public abstract class BiometricUtils {
    public static int authenticateStatus(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }

    public static BiometricManager getBiometricManager(Context context) {
        return context.getSystemService(BiometricManager.class);
    }
}
