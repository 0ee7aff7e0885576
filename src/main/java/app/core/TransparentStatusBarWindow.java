/*
 * Window controller subclass that changes only setFullScreen. Enabling it adjusts window flags and
 * adds system UI flag 16; disabling it only removes flag 16 and leaves the window flags as they
 * are.
 */
package app.core;

import android.view.Window;

public final class TransparentStatusBarWindow extends SystemBarsController {
    public TransparentStatusBarWindow(Window window, LazyListState lazyListState, int i) {
        super(window, lazyListState, i);
    }

    @Override
    public final void setFullScreen(boolean enabled) {
        if (enabled) {
            Window window = this.window;
            // drop FLAG_TRANSLUCENT_NAVIGATION, draw the system bar backgrounds
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlag(16);
            return;
        }
        clearSystemUiFlag(16);
    }
}
