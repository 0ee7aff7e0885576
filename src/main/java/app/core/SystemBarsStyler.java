/*
 * Colours the status and navigation bars from two BarStyle values and then sets the bar icon
 * appearance through an insets controller chosen by API level.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler extends WindowStyler {
    @Override
    public void applySystemBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean isStatusBarDarkIcons, boolean isNavBarDarkIcons) {
        // All four arguments are checked before the window is touched.
        ParamChecks.checkNotNull(statusBarStyle, "statusBarStyle");
        ParamChecks.checkNotNull(navigationBarStyle, "navigationBarStyle");
        ParamChecks.checkNotNull(window, "window");
        ParamChecks.checkNotNull(view, "view");
        UiUtils2.setLightStatusBar(window, false);
        // Mode 0 gives colour 0; any other mode picks the dark or light colour from the flag.
        // Example: mode 1 with isStatusBarDarkIcons true uses darkColor.
        int statusBarColor = statusBarStyle.mode == 0 ? 0 : isStatusBarDarkIcons ? statusBarStyle.darkColor : statusBarStyle.lightColor;
        window.setStatusBarColor(statusBarColor);
        int navigationMode = navigationBarStyle.mode;
        window.setNavigationBarColor(navigationMode == 0 ? 0 : isNavBarDarkIcons ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);
        RenderNodeFactory.apply(window);
        // Contrast enforcement on the navigation bar is on only when its style mode is 0.
        window.setNavigationBarContrastEnforced(navigationMode == 0);
        ViewInsetsAnchor insetsAnchor = new ViewInsetsAnchor(view);

        AppUiUtils controller;
        // From API 35 and from API 30 the controller is built with 1, from API 26 and from API 23
        // with 0, and below 23 InsetsControllerImpl is built with 0.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new WindowInsetsControllerHelper(window, insetsAnchor, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new InsetsControllerImpl(window, insetsAnchor, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new TransparentStatusBarWindow(window, insetsAnchor, 0);
        } else if (Build.VERSION.SDK_INT >= 23) {
            controller = new LegacyInsetsController(window, insetsAnchor, 0);
        } else {
            controller = new InsetsControllerImpl(window, insetsAnchor, 0);
        }
        // Both calls receive the negated flags. Example: isStatusBarDarkIcons true passes false to
        // onDetachedChanged.
        controller.onDetachedChanged(!isStatusBarDarkIcons);
        controller.onAttachedChanged(!isNavBarDarkIcons);
    }
}
