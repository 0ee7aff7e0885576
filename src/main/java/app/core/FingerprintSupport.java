/*
 * Checks the package manager for the fingerprint hardware feature string and returns true only if
 * the device declares it.
 */
package app.core;

import android.content.pm.PackageManager;

public abstract class FingerprintSupport {
    public static boolean isFingerprintAvailable(PackageManager packageManager) {
        return packageManager.hasSystemFeature("android.hardware.fingerprint");
    }
}
