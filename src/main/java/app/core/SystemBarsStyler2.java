/*
 * Styles the system bars of a window. After null checks through yR0.w, it clears the light status
 * bar flag, sets the bar colors, and applies light-bar appearance through an insets controller
 * chosen by API level.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;
import app.core.FA0;
import app.core.yR0;

public final class SystemBarsStyler2 extends ArrayUtils {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean isStatusBarDark, boolean isDarkTheme) {
        yR0.w(statusBarStyle, "statusBarStyle");
        yR0.w(navigationBarStyle, "navigationBarStyle");
        yR0.w(window, "window");
        yR0.w(view, "view");
        UiUtils2.setLightStatusBar(window, false);
        // The status bar color follows isStatusBarDark, while the navigation bar always takes its
        // style's dark color.
        window.setStatusBarColor(isStatusBarDark ? statusBarStyle.darkColor : statusBarStyle.lightColor);
        window.setNavigationBarColor(navigationBarStyle.darkColor);
        FA0 viewController = new FA0(view);
        // For example, API 31 takes the 30-and-above branch, InsetsControllerBase with 1, while
        // API 22 gets the same class with 0.
        int i = Build.VERSION.SDK_INT;
        // Picks the insets controller implementation for the running API level.
        (i >= 35 ? new WindowInsetsControllerHelper(window, viewController, 1) : i >= 30 ? new InsetsControllerBase(window, viewController, 1) : i >= 26 ? new TransparentStatusBarWindow(window, viewController, 0) : i >= 23 ? new InsetsControllerApi23(window, viewController, 0) : new InsetsControllerBase(window, viewController, 0)).setAppearanceLightBars(!isStatusBarDark);
    }
}
