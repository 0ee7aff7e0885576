/*
 * Forwards a view's window insets to an lE1 listener: it wraps them as UP2 via UP2.h and returns
 * the listener's result converted back with g(). Below API 30 it first calls MK2.a on the stored
 * view. When the insets equal the last ones seen, it returns right after the listener and skips
 * KK2.c; otherwise it records them and runs KK2.c on the incoming view.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener
{
    public final View view;
    public final lE1 listener;
    /**
     * Null until the first dispatch, so the first call never counts as unchanged; the comparison
     * happens only below API 30.
     */
    public UP2 lastInsets;
    
    public InsetsApplier(final View view, final lE1 listener) {
        this.view = view;
        this.listener = listener;
        lastInsets = null;
    }
    
    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final UP2 insetsCompat = UP2.h(view, windowInsets);
        final int sdkInt = Build.VERSION.SDK_INT;
        final lE1 listener = this.listener;
        if (sdkInt < 30) {
            MK2.a(windowInsets, this.view);
            // Unchanged insets are passed on without further work
            if (insetsCompat.equals(lastInsets)) {
                return listener.I(view, insetsCompat).g();
            }
        }
        lastInsets = insetsCompat;
        final UP2 result = listener.I(view, insetsCompat);
        if (sdkInt >= 30) {
            return result.g();
        }
        final WeakHashMap cache = VK2.a;
        KK2.c(view);
        return result.g();
    }
}
