package app.core;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final ParamKey magnifierPositionInRootKey = new ParamKey("MagnifierPositionInRoot");

    /**
     * True on Android 9, which is API 28, and later.
     */
    public static boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
