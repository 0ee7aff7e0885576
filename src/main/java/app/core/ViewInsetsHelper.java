/*
 * Compat helpers over View: root insets come back null while the platform reports none, otherwise
 * they are wrapped with the root view's bounds; scroll indicators go straight to the platform
 * call.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsCompat insets = WindowInsetsCompat.fromPlatformInsets(null, rootWindowInsets);
        InsetsImpl impl = insets.impl;
        impl.setRootWindowInsets(insets);
        impl.copyRootViewBounds(view.getRootView());
        return insets;
    }

    public static void setScrollIndicatorsCompat(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
