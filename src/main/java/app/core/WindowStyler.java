/*
 * Checks that the window is non-null, then passes its layout attributes to
 * LayoutParamsUpdater.update.
 */
package app.core;

import android.view.Window;

/**
 * Applies window attribute settings.
 */
public class WindowStyler extends WindowStylerBase {

    @Override
    public void applyWindowFlags(Window window) {
        Intrinsics.w(window, "window");
        LayoutParamsUpdater.update(window.getAttributes());
    }
}
