/*
 * Works out once, when the class loads, whether the device runs Android 9 (API 28) or newer.
 */
package app.core;

import android.os.Build;

public abstract class ApiLevelChecks {
    public static final boolean isPieOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
